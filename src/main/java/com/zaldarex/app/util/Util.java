/*
 * Static helpers: getAdview builds a banner whose ad unit id is read from StoreUserData at call
 * time, and getInstalledAppCount counts the applications the package manager lists with no extra
 * flags.
 */
package com.zaldarex.app.util;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Util {

    /** A banner for the stored "client_banner" ad unit, already loading. */
    public static View getAdview(Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(new StoreUserData(context).getString("client_banner"));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static int getInstalledAppCount(Context context) {
        return context.getPackageManager().getInstalledApplications(0).size();
    }
}
