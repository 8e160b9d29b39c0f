// Stand-in for FlycoTabLayout's OnTabSelectListener (the served build is on androidx and can't take the app's android.support.v4.view.ViewPager).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
