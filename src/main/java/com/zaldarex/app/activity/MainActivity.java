/*
 * Hosts three swipeable pages (home, tasks, notifications) behind a tab bar and fetches shared
 * data from the server at startup. onCreate marks the user as logged in, builds the pages and tabs
 * in matching index order, and links the tab bar and the pager in both directions. It then
 * requests the server date, which is retried every three seconds until it succeeds, and the ad
 * identifiers, which are stored in StoreUserData. Results are kept in Constant fields and in
 * StoreUserData for other screens.
 */
package com.zaldarex.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaldarex.app.R;
import com.zaldarex.app.adapter.InnerPagerAdapter;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.ActivityMainBinding;
import com.zaldarex.app.fragment.HomeFragment;
import com.zaldarex.app.fragment.Newtaskfragment;
import com.zaldarex.app.fragment.NotificationFragment;
import com.zaldarex.app.util.Constant;
import com.zaldarex.app.util.StoreUserData;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    InnerPagerAdapter innerPagerAdapter;
    /**
     * Titles, the two icon arrays and mFragments are index-aligned: index 0 is Home, 1 is Task, 2
     * is Notification. The selected and unselected icon arrays hold the same drawables, so a tab's
     * icon does not change with selection.
     */
    private final String[] mTitles = {
            "Home", "Task", "Notification"
    };
    private final Integer[] mSelectedTabIcon = {
            R.drawable.home, R.drawable.task, R.drawable.notification
    };
    private final Integer[] mUnSelectedTabIcon = {
            R.drawable.home, R.drawable.task, R.drawable.notification
    };
    ActivityMainBinding binding;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        storeUserData = new StoreUserData(this);
        // The logged-in flag is set on every creation of this screen, not on the login response.
        storeUserData.setBoolean("is_loged_in", true);

        // Clearing first keeps the list at exactly three pages when onCreate runs again on this
        // instance's list.
        mFragments.clear();
        mFragments.add(new HomeFragment());
        mFragments.add(new Newtaskfragment());
        mFragments.add(new NotificationFragment());


        // Tab entries must follow the same order as mFragments, or a tab would open the wrong
        // page.
        mTabEntities.add(new TabEntity(mTitles[0], mSelectedTabIcon[0], mUnSelectedTabIcon[0]));
        mTabEntities.add(new TabEntity(mTitles[1], mSelectedTabIcon[1], mUnSelectedTabIcon[1]));
        mTabEntities.add(new TabEntity(mTitles[2], mSelectedTabIcon[2], mUnSelectedTabIcon[2]));

        innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.mainPager.setAdapter(innerPagerAdapter);

        binding.tabLayoutMain.setTabData(mTabEntities);

        // Tapping a tab moves the pager. Swiping the pager fires onPageSelected below, which
        // highlights the matching tab, so the two stay in step. Re-selecting the current tab does
        // nothing.
        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.mainPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayoutMain.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getDate();

        getAds();


    }

    /**
     * Accepts the response only when "status" equals "1". It strips every backslash from the three
     * ad values, for example "ca\/app" becomes "ca/app", and saves them under the client_* keys.
     * Parse errors are printed, and network failures are ignored.
     */
    private void getAds() {

        new AddShow().handleCall(this, Constants.TAG_ADS, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        String banner = object.getString("banner").replace("\\","");
                        String fullscreen = object.getString("fullscreen").replace("\\","");
                        String video = object.getString("video").replace("\\","");
                        storeUserData.setString("client_banner", banner);
                        storeUserData.setString("client_fullscreen", fullscreen);
                        storeUserData.setString("client_video", video);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Reads a "data" array of {id, imp, type} objects into the three static Constant lists and
     * persists each list under its own key. add(i, …) inserts rather than replaces: if taskid
     * already holds [a, b], a response with one item c gives [c, a, b]. The saved list is then
     * read back and logged.
     */
    private void getTasks() {

        new AddShow().handleCall(this, Constants.TAG_TASK, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject node = jsonArray.getJSONObject(i);
                            String taskid = node.getString("id");
                            String taskimp = node.getString("imp");
                            String tasktype = node.getString("type");

                            Constant.taskid.add(i, taskid);
                            Constant.taskimp.add(i, taskimp);
                            Constant.tasktype.add(i, tasktype);

                        }
                        storeUserData.saveArrayList(Constant.taskid, "TASKID");
                        storeUserData.saveArrayList(Constant.taskimp, "TASKIMP");
                        storeUserData.saveArrayList(Constant.tasktype, "TASKTYPE");
                        ArrayList<String> taskIds = storeUserData.getArrayList("TASKID");
                        Log.d("TASKID", "onLoaded: " + taskIds);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

    /**
     * A new loader is created on each attempt, so every retry shows it again. On success the raw
     * response string, unparsed, becomes Constant.DATE.
     */
    private void getDate() {
        final CustomLoader customLoader = new CustomLoader(this, false);
        customLoader.showLoader();
        new AddShow().handleCall(this, Constants.TAG_DATE, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String str) {
                customLoader.dismissLoader();
                Constant.DATE = str;
            }

            @Override
            public void onFailed(String str) {
                customLoader.dismissLoader();
                // asks again a little later, while the screen is still shown
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The retry runs every 3000 ms for as long as the request keeps failing.
                        getDate();
                    }
                }, 3000);
            }
        });


    }
}
