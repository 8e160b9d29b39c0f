/*
 * Feeds a RecyclerView with notification rows: each row inflates adapter_notification and hands
 * one NotificationPojo.Data from the list to its data binding. The constructor keeps the caller's
 * list by reference, so later changes to it show once the adapter is notified.
 */
package com.zaldarex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldarex.app.R;
import com.zaldarex.app.databinding.AdapterNotificationBinding;
import com.zaldarex.app.pojo.NotificationPojo;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<NotificationPojo.Data> arrayList;

    public NotificationAdapter(Context context, ArrayList<NotificationPojo.Data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {
        // Every holder comes from onCreateViewHolder as an itemViewHolder, so this check passes
        // for each row, and the position maps straight to the list index.
        if (recycleHolder instanceof itemViewHolder) {
            itemViewHolder holder = (itemViewHolder) recycleHolder;
            holder.notificationAdapterBinding.setNotification(arrayList.get(position));

        }

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {

        AdapterNotificationBinding notificationAdapterBinding;

        public itemViewHolder(View itemView) {
            super(itemView);
            // Binds the already inflated row view to its generated binding class, which
            // setNotification then fills.
            notificationAdapterBinding = DataBindingUtil.bind(itemView);

        }
    }
}
