/*
 * Lists redeem records in a RecyclerView and asks for more when the user scrolls near the end. A
 * null entry in the list is drawn as a load_more_layout spinner row, and any other entry as an
 * adapter_redeem row bound to RedeemPojo.Data. The constructor hooks a scroll listener that raises
 * isLoading and may call the OnLoadMoreListener. The caller then appends data and must call
 * setLoaded before another load can fire.
 */
package com.zaldarex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zaldarex.app.R;
import com.zaldarex.app.databinding.AdapterRedeemBinding;
import com.zaldarex.app.pojo.RedeemPojo;
import com.zaldarex.app.util.OnLoadMoreListener;

import java.util.ArrayList;

public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<RedeemPojo.Data> arrayList;
    private final int VIEW_ITEM =1;
    private final int VIEW_PROG =0;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * How many rows from the end the load trigger is allowed to fire.
     */
    private int visibleThreshold = 1;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    RecyclerView recyclerView;

    public RedeemAdapter(Context context, ArrayList<RedeemPojo.Data> arrayList, RecyclerView recyclerView) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerView = recyclerView;

        // Precondition: the RecyclerView already has a LinearLayoutManager set; otherwise the cast
        // fails here, or the listener hits null on the first scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Fires when the rows not on screen are no more than the first visible position
                // plus the threshold; e.g. 30 total, 10 visible, first visible 19 gives 20 <= 20,
                // so it triggers.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // With fewer than 30 items no load is requested, yet isLoading still becomes
                    // true below, so nothing triggers again until setLoaded.
                    if (onLoadMoreListener != null && arrayList.size() >= 30) {
                        onLoadMoreListener.onLoad();
                    }
                    isLoading = true;
                }
            }
        });
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_redeem, parent, false);
            viewHolder = new itemViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
            viewHolder = new ProgressBarViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {
        if (recycleHolder instanceof itemViewHolder) {
            itemViewHolder holder = (itemViewHolder) recycleHolder;
            holder.adapterRedeemBinding.setRedeem(arrayList.get(position));

        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry yields VIEW_PROG, which onCreateViewHolder draws as the spinner row and
        // onBindViewHolder leaves unbound.
        return  arrayList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {

        AdapterRedeemBinding adapterRedeemBinding;

        public itemViewHolder(View itemView) {
            super(itemView);
            adapterRedeemBinding = DataBindingUtil.bind(itemView);
        }
    }

    private class ProgressBarViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressBarViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar_load_more);
        }
    }

}
