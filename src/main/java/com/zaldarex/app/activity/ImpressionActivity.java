package com.zaldarex.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zaldarex.app.R;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.ActivityImpressionBinding;
import com.zaldarex.app.util.Constant;
import com.zaldarex.app.util.StoreUserData;
import com.zaldarex.app.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionActivity extends AppCompatActivity {
    ActivityImpressionBinding binding;
    AppCompatActivity activity;
    StoreUserData storeUserData;
    CustomLoader customLoader;
    public static final String TAG_AD = "InterestialAD";
    private String timer_check = "timerCheck";
    private int i = 0;
    private boolean didAdLeft;
    private boolean ad_closed_boolean;
    private String install = "";
    private int installAppCount = 0;
    private String impression_count;
    private String task = "";
    private String ad_clicked;
    private boolean check_timer;
    private InterstitialAd interstitialAd;
    private HashMap<String, String> map = new HashMap<>();
    private String[] thoughts = {""};
    private String user_id;
    private static final int IMPRESSION_FLAG = 101;
    CountDownTimer countDownTimer;
    private CountDownTimer ad_left_timer;
    private CountDownTimer ad_closed_timer;
    private Handler handler;
    private Runnable runnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_impression);
        customLoader = new CustomLoader(this, false);
        storeUserData = new StoreUserData(this);
        impression_count = getIntent().getStringExtra("tast_impression");
        task = getIntent().getStringExtra("task");
        ad_clicked = getIntent().getStringExtra("task_clicked");
        install = getIntent().getStringExtra("install");
        installAppCount = Util.getInstalledAppCount(this);

        binding.taskNumber.setText(task);


        if (install.equals("install")) {
            binding.clickLabel.setText("Install");
        } else {
            binding.clickLabel.setText("Click");
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen"));


        binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + storeUserData.getString("totalcount" + task + Constant.DATE) + ")");
        binding.tvClickCount.setText("(" + storeUserData.getInt(ad_clicked) + "/1" + ")");


        binding.adView.addView(Util.getAdview(this));
        binding.adView1.addView(Util.getAdview(this));


        binding.earnNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFullScreenAd();
            }
        });


        // Started when the user leaves the app from the last ad; rewards the click after 30 seconds
        ad_left_timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.d("Left Time **** : ", "" + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                check_timer = true;
                storeUserData.setBoolean(timer_check, true);
                Toast.makeText(ImpressionActivity.this, "30 सेकंड पूरा हो गया है", Toast.LENGTH_SHORT).show();

                callAddCoinApi("Task Bonus");

                updateAdCounter();

                int click = storeUserData.getInt(ad_clicked);
                click = click + 1;
                storeUserData.setInt(ad_clicked, click);

                binding.tvClickCount.setText("(" + storeUserData.getInt(ad_clicked) + "/1" + ")");
            }
        };

    }

    private void showFullScreenAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        customLoader.showLoader();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e(TAG_AD, "onAdClosed()");
                didAdLeft = false;


                if (ad_left_timer != null) {
                    if (!check_timer)
                        ad_left_timer.cancel();
                }

                if (storeUserData.getInt(ad_clicked) == 1) {
                    onBackPressed();
                } else {

                    int i = storeUserData.getInt(impression_count);
                    final int totalAdCount = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ad_closed_timer = new CountDownTimer(5000, 500) {

                                public void onTick(long millisUntilFinished) {
                                    Log.d("Time **** : ", "" + (millisUntilFinished / 1000));
                                    binding.earnNowButton.setText("" + (millisUntilFinished / 1000));
                                    binding.earnNowButton.setClickable(false);
                                }

                                public void onFinish() {
                                    ad_closed_boolean = false;

                                    binding.earnNowButton.setClickable(true);
                                    binding.earnNowButton.setText("Next");
                                    final int totalAdCount = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
                                    int i = storeUserData.getInt(impression_count);

                                    if (i != totalAdCount - 1) {
                                        callAddCoinApi("Impression Bonus " + task);
                                    }

                                    if (i < totalAdCount) {

                                        if ((i + 1) % totalAdCount == 0 && didAdLeft) {
                                            updateAdCounter();
                                        } else if ((i + 1) % totalAdCount != 0) {
                                            updateAdCounter();
                                        }

                                    }
                                }
                            }.start();
                        }
                    });


                }
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(TAG_AD, "onAdFailedToLoad()" + i);
                customLoader.dismissLoader();
                Toast.makeText(ImpressionActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG_AD, "onAdLeftApplication()");

                if (!install.equals("install")) {

                    int i = storeUserData.getInt(impression_count);
                    int totalAdCount = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));

                        if (i == totalAdCount - 1 && !didAdLeft) {
                            didAdLeft = true;
                            check_timer = false;
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ad_left_timer.start();
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("TestError", "Error : " + e.getMessage() + " : " + e.getLocalizedMessage() + " : ");
                                e.printStackTrace();
                            }
                        }

                }
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                showInterstitial();
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

    }

    public void callAddCoinApi(String title) {
        customLoader.showLoader();
        map.clear();
        map.put("title", title);
        map.put("amount", String.valueOf(10));

        new AddShow().handleCall(this, Constants.TAG_ADD_COIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String json) {
                customLoader.dismissLoader();

                JSONObject obj = null;
                try {
                    obj = new JSONObject(json);
                    String status = obj.getString("status");
                    if (status.equals("0"))
                        CustomLoader.showErrorDialog(ImpressionActivity.this, obj.getString("msg"));

                } catch (JSONException e) {
                    CustomLoader.showErrorDialog(ImpressionActivity.this, "Failed to retrieve data.");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String msg) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(ImpressionActivity.this, msg);
            }
        });
    }

    private void showInterstitial() {
        Log.e(TAG_AD, "showInterstitial()");
        // Show the ad if it's ready.
        if (interstitialAd.isLoaded()) {
            customLoader.dismissLoader();
            interstitialAd.show();
            int i = storeUserData.getInt(impression_count);
            final int totalAdCount = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
            if (i == totalAdCount - 1) {
                if (!install.equals("install"))
                    Toast.makeText(this, "Clock on this ad to earn", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(this, "Click on this ad and install application to earn", Toast.LENGTH_LONG).show();

            }
        }
    }

    public void updateAdCounter() {
        final int totalAdCount = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
        if (storeUserData.getInt(impression_count) < totalAdCount) {

            i = storeUserData.getInt(impression_count);
            i = i + 1;
            storeUserData.setInt(impression_count, i);
            binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + totalAdCount + ")");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (ad_closed_timer != null) {
            ad_closed_timer.cancel();

        }
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }


        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad_closed_timer != null) {
            ad_closed_timer.cancel();
        }
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        final int totalAdCount = Integer.parseInt(storeUserData.getString("totalcount" + task + Constant.DATE));
        binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + totalAdCount + ")");
        // On the last impression of an install task, a newly installed app earns the bonus
        if (install.equals("install")) {
            if (storeUserData.getInt(impression_count) == totalAdCount - 1) {
                if (installAppCount + 1 == Util.getInstalledAppCount(this)) {
                    installAppCount = Util.getInstalledAppCount(this);
                    callAddCoinApi("Task Bonus");
                    updateAdCounter();

                    int click = storeUserData.getInt(ad_clicked);
                    click = click + 1;
                    storeUserData.setInt(ad_clicked, click);

                    binding.tvClickCount.setText("(" + storeUserData.getInt(ad_clicked) + "/1" + ")");


                    binding.tvImpressionCount.setText("(" + storeUserData.getInt(impression_count) + " / " + totalAdCount + ")");

                }

            }
        }

        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }

    }

}
