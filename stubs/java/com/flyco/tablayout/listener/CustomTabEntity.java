// Stand-in for FlycoTabLayout's CustomTabEntity (the served build is on androidx and can't take the app's android.support.v4.view.ViewPager).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
