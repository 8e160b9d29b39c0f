/*
 * Collects a payout method, an account detail and an amount, then submits a redeem request to the
 * server. The three method buttons share one detail field: selecting a method clears it, sets its
 * hint and highlights the chosen option. The redeem button validates the fields first and only
 * then calls callRedeemApi. callRedeemApi rebuilds the shared map and, on a status of "1", shows a
 * dialog that closes the screen with RESULT_OK.
 */
package com.zaldarex.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;

import com.zaldarex.app.R;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.RedeemBinding;
import com.zaldarex.app.util.Util;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {

    RedeemBinding redeemBinding;
    HashMap<String, String> map = new HashMap<>();
    CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redeemBinding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);
        customLoader = new CustomLoader(this, false);

        // The banner view from Util is added to the adView container when the screen is created.
        redeemBinding.adView.addView(Util.getAdview(this));

        redeemBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail field is checked before the amount. The error text follows the
                // selected method, and the bitcoin message is used whenever neither paytm nor
                // paypal is checked, including when no method is selected.
                if (redeemBinding.detail.getText().toString().trim().isEmpty()) {

                    if (redeemBinding.paytm.isChecked()) {
                        CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter paytm number.");
                    } else if (redeemBinding.paypal.isChecked()) {
                        CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter paypal address.");
                    } else {
                        CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter bitcoin wallet address.");
                    }

                } else if (redeemBinding.amount.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter redeem amount.");
                } else {
                    callRedeemApi();
                }

            }
        });


        // Only the checked event acts; the unchecked event for the previous choice is ignored.
        // Switching method clears any entered detail, so a paytm number is not sent as a paypal
        // address.
        redeemBinding.paytm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    redeemBinding.detail.setText("");
                    redeemBinding.detail.setHint("Enter paytm number");
                    redeemBinding.paytm.setTextColor(getResources().getColor(R.color.colorPrimary));
                    redeemBinding.paypal.setTextColor(getResources().getColor(R.color.black));
                    redeemBinding.bitcoin.setTextColor(getResources().getColor(R.color.black));

                }
            }
        });


        redeemBinding.paypal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    redeemBinding.detail.setText("");
                    redeemBinding.detail.setHint("Enter paypal address");
                    redeemBinding.paytm.setTextColor(getResources().getColor(R.color.black));
                    redeemBinding.paypal.setTextColor(getResources().getColor(R.color.colorPrimary));
                    redeemBinding.bitcoin.setTextColor(getResources().getColor(R.color.black));

                }

            }
        });

        redeemBinding.bitcoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    redeemBinding.detail.setText("");
                    redeemBinding.detail.setHint("Enter bitcoin wallet address");
                    redeemBinding.paytm.setTextColor(getResources().getColor(R.color.black));
                    redeemBinding.paypal.setTextColor(getResources().getColor(R.color.black));
                    redeemBinding.bitcoin.setTextColor(getResources().getColor(R.color.colorPrimary));

                }

            }
        });


        redeemBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
    }

    /**
     * The loader is shown before the request and hidden in both callbacks.
     */
    private void callRedeemApi() {
        customLoader.showLoader();
        // The map is cleared so nothing from an earlier attempt is sent again.
        map.clear();
        map.put("amount", redeemBinding.amount.getText().toString().trim());
        map.put("number", redeemBinding.detail.getText().toString().trim());
        // method: 0 = paytm, 1 = paypal, 2 = bitcoin
        if (redeemBinding.paytm.isChecked()) {
            map.put("method", "0");
        } else if (redeemBinding.paypal.isChecked()) {
            map.put("method", "1");
        } else {
            // The fallback also covers the case where no method is checked, which sends method
            // "2".
            map.put("method", "2");
        }

        new AddShow().handleCall(this, Constants.TAG_MAKE_REQUEST, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                try {
                    // The loader is hidden before parsing, so a JSONException still leaves it
                    // closed; that exception is only printed.
                    customLoader.dismissLoader();
                    JSONObject jsonObject = new JSONObject(response);

                    // Any status other than "1" shows the server's "msg" text and keeps the form
                    // open for another try.
                    if (jsonObject.getString("status").equals("1")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                        alertDialog.setTitle("Success");
                        alertDialog.setMessage("Redeem Request Received. Will Process Payment Within 48 hours. Give 5 Star Rating To Get Fast Payment.");

                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // RESULT_OK tells the calling screen a request was accepted;
                                // onBackPressed then closes this one.
                                setResult(RESULT_OK);
                                onBackPressed();

                            }
                        });
                        alertDialog.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Opens the Play Store page built from this app's package name,
                                // then closes the screen with the same RESULT_OK as the OK button.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });
                        // The dialog cannot be dismissed with Back or an outside tap, so the
                        // screen closes only through one of its two buttons.
                        alertDialog.setCancelable(false);
                        alertDialog.create().show();

                    } else {
                        CustomLoader.showErrorDialog(RedeemActivity.this, jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                // A network failure only hides the loader; no message is shown, and the entered
                // values stay in the form.
                customLoader.dismissLoader();
            }
        });
    }
}
