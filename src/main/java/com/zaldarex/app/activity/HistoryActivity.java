package com.zaldarex.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zaldarex.app.R;
import com.zaldarex.app.adapter.InnerPagerAdapter;
import com.zaldarex.app.databinding.ActivityHistoryBinding;
import com.zaldarex.app.fragment.RedeemListFragment;
import com.zaldarex.app.fragment.TransactionListFragment;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {
    ActivityHistoryBinding binding;
    CustomLoader customLoader;
    InnerPagerAdapter innerPagerAdapter;
    RedeemListFragment redeemListFragment;
    TransactionListFragment transactionListFragment;
    private final String[] mTitles = {"Transaction", "Redeem"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        customLoader = new CustomLoader(this, false);
        redeemListFragment = new RedeemListFragment();
        transactionListFragment = new TransactionListFragment();
        mFragments.clear();
        mFragments.add(transactionListFragment);
        mFragments.add(redeemListFragment);

        innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        binding.viewPagerWallet.setAdapter(innerPagerAdapter);
        binding.walletTabLayout.setViewPager(binding.viewPagerWallet, mTitles);


        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
