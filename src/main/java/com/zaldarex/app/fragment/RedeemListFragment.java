/*
 * Shows the user's redeem transactions as an endlessly scrolled list, loaded one page per server
 * call. callApi sends page and type "1", appends each successful page to tempRedeemHistoryList,
 * the list the adapter shows, and sets the load-more listener again while pages keep arriving.
 * When the adapter calls onLoad, a null loading row is added, and three seconds later it is
 * removed, page is advanced and callApi runs. page, isDataAvailable and tempRedeemHistoryList are
 * the shared state that ties these steps together.
 */
package com.zaldarex.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zaldarex.app.R;
import com.zaldarex.app.adapter.RedeemAdapter;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.RedeemListBinding;
import com.zaldarex.app.pojo.RedeemPojo;
import com.zaldarex.app.util.OnLoadMoreListener;
import com.zaldarex.app.util.StoreUserData;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemListFragment extends Fragment {

    RedeemListBinding redeemListBinding;
    RedeemAdapter redeemAdapter;
    CustomLoader customLoader;
    StoreUserData storeUserData;
    ArrayList<RedeemPojo.Data> arrayList = new ArrayList<>();
    /**
     * Zero-based page index sent as "page". It is incremented only after the loading row has been
     * removed, and set back when that page fails.
     */
    private int page = 0;
    private boolean isDataAvailable = true;
    /**
     * The list the adapter displays: every loaded row plus, while a page is pending, one trailing
     * null as the loading row.
     */
    private ArrayList tempRedeemHistoryList = new ArrayList();
    boolean onLoadCalled = false;
    Gson gson = new Gson();
    /**
     * Request parameters reused across calls; cleared at the start of each call so no stale keys
     * remain.
     */
    HashMap<String, String> stringHashMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        redeemListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_list, container, false);
        initView();
        return redeemListBinding.getRoot();
    }


    /**
     * The adapter is bound to tempRedeemHistoryList before the first request, so pages appended
     * later appear through notifyDataSetChanged.
     */
    private void initView() {
        redeemListBinding.recRedeem.setLayoutManager(new LinearLayoutManager(getActivity()));
        redeemAdapter = new RedeemAdapter(getActivity(), tempRedeemHistoryList, redeemListBinding.recRedeem);
        redeemListBinding.recRedeem.setAdapter(redeemAdapter);

        customLoader = new CustomLoader(getActivity(), false);
        storeUserData = new StoreUserData(getActivity());

        customLoader.showLoader();
        // a view made anew starts again from the first page
        tempRedeemHistoryList.clear();
        page = 0;
        callApi(page);

    }

    /**
     * Sends the page argument rather than the field, with type fixed to "1"; both callbacks roll
     * the field back to page - 1 when this page fails.
     */
    public void callApi(int page) {
        stringHashMap.clear();
        this.stringHashMap.put("page", String.valueOf(page));
        stringHashMap.put("type", "1");
        Log.d("stringHashMap", stringHashMap.toString());
        new AddShow().handleCall(getActivity(), Constants.TAG_GET_TRANSACTION, stringHashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                Log.d("stringHashMap", "Response");
                RedeemPojo redeemPojo = gson.fromJson(response, RedeemPojo.class);
                customLoader.dismissLoader();
                if (redeemPojo.getStatus().equals("1")) {
                    // arrayList holds only the page just loaded
                    arrayList.clear();
                    arrayList.addAll(redeemPojo.getData());
                    tempRedeemHistoryList.addAll(arrayList);

                    // An empty page ends paging. onLoad checks isDataAvailable and stops adding the
                    // loading row.
                    if (arrayList.size() == 0) {
                        if (arrayList.size() != 0) {
                            Toast.makeText(getActivity(), "No more Data Avilable", Toast.LENGTH_LONG).show();
                        }
                        isDataAvailable = false;
                    } else {
                        isDataAvailable = true;
                    }
                    // The listener is set again only while more data is expected; after an empty
                    // page the old listener stays, and its onLoad does nothing because
                    // isDataAvailable is false.
                    enableLoadListener();
                    redeemAdapter.notifyDataSetChanged();
                    // Called on success and on both failure paths, so the adapter is told the load
                    // is over whatever the outcome.
                    redeemAdapter.setLoaded();
                    redeemListBinding.recRedeem.setNestedScrollingEnabled(true);
                } else {
                    // the failed page is asked for again on the next scroll to the end
                    RedeemListFragment.this.page = page - 1;
                    redeemAdapter.setLoaded();
                    Toast.makeText(getActivity(), redeemPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                Log.d("API_RESPONSE", "Response : ");
            }

            @Override
            public void onFailed(String errorMessage) {
                Log.d("API_RESPONSE", "ERROR : " + errorMessage);
                customLoader.dismissLoader();
                // Same rollback as a failed status: if page 3 fails the field becomes 2, and the
                // next onLoad raises it back to 3 and asks for it again.
                RedeemListFragment.this.page = page - 1;
                redeemAdapter.setLoaded();
                CustomLoader.showErrorDialog(getActivity(), errorMessage);
            }
        });
    }

    public void enableLoadListener() {
        if (isDataAvailable) {
            redeemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                public void onLoad() {
                    // At least one row must already be shown, so an empty first page never adds a
                    // loading row.
                    if (isDataAvailable && tempRedeemHistoryList.size() != 0) {
                        tempRedeemHistoryList.add(null);
                        // The null was appended at the last index, so the insert is reported at
                        // size() - 1.
                        redeemAdapter.notifyItemInserted(tempRedeemHistoryList.size() - 1);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    // Removes the trailing null; after removal size() equals its
                                    // old index, which is why notifyItemRemoved is given size().
                                    tempRedeemHistoryList.remove(tempRedeemHistoryList.size() - 1);
                                    redeemAdapter.notifyItemRemoved(tempRedeemHistoryList.size());
                                    page = page + 1;
                                    callApi(page);
                                    onLoadCalled = true;
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);
                    }
                }
            });
        }
    }

}
