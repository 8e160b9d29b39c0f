/*
 * Lists notifications in a vertical RecyclerView, with a banner ad added to the layout. The
 * adapter is bound once to notificationList, and getNotifications fills that same list in place
 * and notifies the adapter, so the list object must never be swapped for another. The request runs
 * each time the view is created.
 */
package com.zaldarex.app.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldarex.app.R;
import com.zaldarex.app.adapter.NotificationAdapter;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.FragmentNotificationBinding;
import com.zaldarex.app.pojo.NotificationPojo;
import com.zaldarex.app.util.Util;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationFragment extends Fragment {

    FragmentNotificationBinding binding;
    Activity activity;
    private CustomLoader customLoader;
    private NotificationAdapter notificationAdapter;
    /**
     * Shared with the adapter from onCreateView on; only its contents change.
     */
    ArrayList<NotificationPojo.Data> notificationList = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);

        activity = getActivity();
        customLoader = new CustomLoader(activity, false);
        binding.notification.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is bound to the list before the request starts, so the rows appear once the
        // reply fills it.
        notificationAdapter = new NotificationAdapter(activity, notificationList);
        binding.notification.setAdapter(notificationAdapter);
        binding.adView.addView(Util.getAdview(activity));

        getNotifications();

        return binding.getRoot();
    }

    /**
     * The loader is shown for the call and closed on both success and failure. A status of "1"
     * puts the data in the list. Any other status shows the server's message.
     */
    private void getNotifications() {
        customLoader.showLoader();
        new AddShow().handleCall(activity, Constants.TAG_GET_NOTIFICATION, new HashMap(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                // Gson maps the whole reply onto NotificationPojo, whose status, data and msg are
                // read below.
                NotificationPojo notificationPojo = gson.fromJson(response, NotificationPojo.class);

                if (notificationPojo.getStatus().equals(
                        "1")) {
                    // The list outlives the view, so a view made anew replaces what it held.
                    notificationList.clear();
                    notificationList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                } else {
                    CustomLoader.showErrorDialog(activity, notificationPojo.getMsg());
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(activity, errorMessage);
            }
        });
    }

}
