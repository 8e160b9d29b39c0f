/*
 * Shows a two-column grid of tasks loaded from the server, with a banner ad added to a container
 * in the layout. The task request runs once when the view is created and again two seconds after
 * the page becomes visible. A reply with status "1" refills the three parallel lists in Constant
 * with each task's id, imp and type, saves them to StoreUserData under TASKID, TASKIMP and
 * TASKTYPE, then reads the ids back and sets a new TaskAdapter on the grid. Call failures are
 * ignored.
 */
package com.zaldarex.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldarex.app.R;
import com.zaldarex.app.adapter.TaskAdapter;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.pojo.NotificationPojo;
import com.zaldarex.app.util.Constant;
import com.zaldarex.app.util.StoreUserData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Newtaskfragment extends Fragment {

    RecyclerView rec_offer,rec_notification;
    ImageView ivBack;
    StoreUserData storeUserData;

    TaskAdapter taskAdapter;
    ArrayList<NotificationPojo> notificationArrylist;

    ProgressDialog progressDialog;


    AdView adView;
    LinearLayout linearLayout;

    /**
     * Each time the page becomes visible, the task list reloads after a two-second delay, so a
     * server change shows without rebuilding the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // fetch data here
                    callTaskApi();
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_newtask, container, false);

        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");

        storeUserData=new StoreUserData(getActivity());

        rec_notification=view.findViewById(R.id.rec_notification);
        // Two tasks per row.
        rec_notification.setLayoutManager(new GridLayoutManager(getActivity(),2));
        linearLayout = view.findViewById(R.id.adView1);


            // The banner is built in code with the ad unit id stored under client_banner, then
            // loadBanner requests an ad and adds it to the adView1 container.
            adView = new AdView(getActivity());
            adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(storeUserData.getString("client_banner"));

        loadBanner(adView);

        callTaskApi();

        return view;
    }

    /**
     * Ids handed to the adapter; replaced by the stored TASKID list on each successful load.
     */
    ArrayList<String> taskIds = new ArrayList<>();
    /**
     * Starts the ad request and adds the view to the container; any exception is printed and the
     * rest of the screen is built anyway.
     */
    private void loadBanner(AdView adView) {

        try {

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            linearLayout.addView(adView);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Sends the task request with an empty parameter map; only onLoaded acts on the result.
     */
    private void callTaskApi() {

        new AddShow().handleCall(getActivity(), Constants.TAG_TASK, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply with any other status leaves the shared lists, the stored copies
                    // and the visible grid as they were.
                    if (jsonObject.getString("status").equals("1")) {
                        // All three lists are emptied first because add(i, ...) fills them from
                        // index 0; index i then describes the same task in each list.
                        Constant.taskid.clear();
                        Constant.taskimp.clear();
                        Constant.tasktype.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject taskObject = jsonArray.getJSONObject(i);
                            String taskid = taskObject.getString("id");
                            String imp = taskObject.getString("imp");
                            String type = taskObject.getString("type");

                            Constant.taskid.add(i, taskid);
                            Constant.taskimp.add(i, imp);
                            Constant.tasktype.add(i, type);

                        }
                        // Each list is stored under its own key, and the grid is then fed from the
                        // stored TASKID list rather than from Constant.taskid directly.
                        storeUserData.saveArrayList(Constant.taskid, "TASKID");
                        storeUserData.saveArrayList(Constant.taskimp, "TASKIMP");
                        storeUserData.saveArrayList(Constant.tasktype,"TASKTYPE");

                        taskIds.clear();
                        taskIds = storeUserData.getArrayList("TASKID");
                        // A new adapter is set on every successful load instead of updating the
                        // previous one.
                        taskAdapter = new TaskAdapter(taskIds, getActivity());
                        rec_notification.setAdapter(taskAdapter);




                    }




                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            // Call failures are ignored, so the grid keeps whatever it showed before.
            @Override
            public void onFailed(String errorMessage) {

            }
        });

    }

}
