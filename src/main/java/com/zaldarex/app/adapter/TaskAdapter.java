/*
 * Shows one row per task id and, on tap, either reports the task as done or opens
 * ImpressionActivity for it. Per-task data comes from StoreUserData: the TASKTYPE and TASKIMP
 * lists, indexed by row position, and per-day keys built from the task number (position plus one)
 * and Constant.DATE. A tap first stores that task's TASKIMP value under its totalcount key, then
 * reads its Click key, where a stored 1 means the task is finished.
 */
package com.zaldarex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldarex.app.R;
import com.zaldarex.app.activity.ImpressionActivity;
import com.zaldarex.app.pojo.TaskPojo;
import com.zaldarex.app.util.Constant;
import com.zaldarex.app.util.StoreUserData;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyViewHolder> {

    Context context;
    StoreUserData storeUserData;
    private List<TaskPojo> taskList;
    ArrayList<String> taskIds = new ArrayList<>();

    String[] Impression = {"Impression_1", "Impression_2", "Impression_3",
            "Impression_4", "Impression_5", "Impression_6", "Impression_7",
            "Impression_8"};

    String[] Click = {"Click_1", "Click_2", "Click_3",
            "Click_4", "Click_5", "Click_6", "Click_7",
            "Click_8"};


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_tasknumber;
        LinearLayout ll_task_one;

        public MyViewHolder(View view) {
            super(view);

            txt_tasknumber = view.findViewById(R.id.txt_tasknumber);
            ll_task_one = view.findViewById(R.id.ll_task_one);
        }
    }


    /**
     * Replaces the empty list from the field initializer with the caller's id list, which sets the
     * row count.
     */
    public TaskAdapter(ArrayList<String> taskIds, Context context) {
        this.taskIds = taskIds;
        this.context = context;
        storeUserData = new StoreUserData(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_task, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_tasknumber.setText(taskIds.get(position));

        // The stored lists must have at least as many entries as the id list or get(position)
        // throws.
        ArrayList<String> types = storeUserData.getArrayList("TASKTYPE");

        // Read once per bind and captured by the click listener, so a tap uses the values current
        // at bind time, not at tap time.
        ArrayList<String> impcount = storeUserData.getArrayList("TASKIMP");
        holder.ll_task_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Written on every tap, even for a finished task; e.g. position 0 stores
                // TASKIMP[0] under "totalcount1" followed by Constant.DATE.
                storeUserData.setString("totalcount"+(position+1)+ Constant.DATE,impcount.get(position));
                int click_value = storeUserData.getInt("Click" + (position + 1) + Constant.DATE);
                if (click_value == 1) {
                    Toast.makeText(context, "Task "+(position+1)+" is completed", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the same per-task keys checked here, the task number as text, its
                    // TASKTYPE entry as the install extra and its TASKIMP entry.
                    openImpressionActivity(context, "Impression" + (position + 1) + Constant.DATE, "Click" + (position + 1) + Constant.DATE, String.valueOf(position + 1), types.get(position),impcount.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return taskIds.size();
    }


    /**
     * Packs the task's two storage keys, number, type and impression count into string extras and
     * starts ImpressionActivity from the given context.
     */
    public void openImpressionActivity(Context context, String Impression_key, String Click_key, String task, String type,String impcount) {
        Intent intent = new Intent(context, ImpressionActivity.class);
        intent.putExtra("tast_impression", Impression_key);
        intent.putExtra("task_clicked", Click_key);
        intent.putExtra("task", task);
        intent.putExtra("install", type);
        intent.putExtra("totalcount",impcount);
        context.startActivity(intent);
    }

    /**
     * Variant for install tasks: sets install to the string "true" and sends installAppCount as an
     * int extra instead of a totalcount string.
     */
    public void openImpressionActivity(Context context, String Impression_key, String Click_key, int installAppCount, String task) {
        Intent intent = new Intent(context, ImpressionActivity.class);
        intent.putExtra("tast_impression", Impression_key);
        intent.putExtra("task", task);
        intent.putExtra("task_clicked", Click_key);
        intent.putExtra("install", "true");
        intent.putExtra("installAppCount", installAppCount);
        context.startActivity(intent);
    }
}
