/*
 * Shows the user's coin transactions as an endless list. Creating the view shows a loader and asks
 * for page 0. Each successful reply appends its rows to the list the adapter holds and, while
 * pages keep bringing rows, registers a load-more callback. That callback shows a loading row,
 * waits three seconds, removes it and asks for the next page. The fields page and isDataAvailable
 * carry the paging state between these callbacks.
 */
package com.zaldarex.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zaldarex.app.R;
import com.zaldarex.app.adapter.TransactionAdapter;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.TransactionListBinding;
import com.zaldarex.app.pojo.TransactionPojo;
import com.zaldarex.app.util.OnLoadMoreListener;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged coin transaction history, loaded like the redeem history with type "0".
 */
public class TransactionListFragment extends Fragment {

    TransactionListBinding transactionListBinding;
    TransactionAdapter transactionAdapter;
    CustomLoader customLoader;
    /**
     * Last page asked for; onLoad adds one before each request, and a failed or refused reply
     * takes one away.
     */
    private int page = 0;
    /**
     * Turns false once a page arrives empty; then enableLoadListener adds no callback and onLoad
     * does nothing, which ends paging.
     */
    private boolean isDataAvailable = true;
    /** Everything shown so far; a null entry at the end stands for the loading row. */
    private ArrayList<TransactionPojo.Data> tempTransactionList = new ArrayList<>();
    Gson gson = new Gson();
    HashMap<String, String> stringHashMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        transactionListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_list, container, false);
        transactionListBinding.recTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this same list object, so rows added later show once the notify calls
        // run.
        transactionAdapter = new TransactionAdapter(getActivity(), tempTransactionList, transactionListBinding.recTransaction);
        transactionListBinding.recTransaction.setAdapter(transactionAdapter);

        customLoader = new CustomLoader(getActivity(), false);
        customLoader.showLoader();
        // a view made anew starts again from the first page
        tempTransactionList.clear();
        page = 0;
        callApi(page);
        return transactionListBinding.getRoot();
    }

    /**
     * The parameter hides the field; the callbacks write the field through
     * TransactionListFragment.this.
     */
    public void callApi(int page) {
        stringHashMap.clear();
        stringHashMap.put("page", String.valueOf(page));
        stringHashMap.put("type", "0");
        new AddShow().handleCall(getActivity(), Constants.TAG_GET_TRANSACTION, stringHashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                TransactionPojo transactionPojo = gson.fromJson(response, TransactionPojo.class);
                customLoader.dismissLoader();
                // Only status "1" counts as success; any other status leaves the rows as they are.
                if (transactionPojo.getStatus().equals("1")) {
                    tempTransactionList.addAll(transactionPojo.getData());
                    isDataAvailable = transactionPojo.getData().size() != 0;
                    enableLoadListener();
                    transactionAdapter.notifyDataSetChanged();
                    transactionAdapter.setLoaded();
                } else {
                    // the failed page is asked for again on the next scroll to the end
                    TransactionListFragment.this.page = page - 1;
                    transactionAdapter.setLoaded();
                    Toast.makeText(getActivity(), transactionPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                customLoader.dismissLoader();
                // Worked case: if the request for page 2 fails, the field becomes 1, and the next
                // onLoad adds one and asks for page 2 again.
                TransactionListFragment.this.page = page - 1;
                transactionAdapter.setLoaded();
                CustomLoader.showErrorDialog(getActivity(), errorMessage);
            }
        });
    }

    public void enableLoadListener() {
        if (isDataAvailable) {
            transactionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                public void onLoad() {
                    // Needs at least one row, so nothing more is asked for until a first page has
                    // arrived.
                    if (isDataAvailable && tempTransactionList.size() != 0) {
                        tempTransactionList.add(null);
                        transactionAdapter.notifyItemInserted(tempTransactionList.size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                tempTransactionList.remove(tempTransactionList.size() - 1);
                                // After the removal the size equals the removed index: with 30
                                // rows the loading row sat at 30, and the size is 30 again.
                                transactionAdapter.notifyItemRemoved(tempTransactionList.size());
                                page = page + 1;
                                callApi(page);
                            }
                        }, 3000);
                    }
                }
            });
        }
    }
}
