package com.obvadex.optimize;

import android.app.Activity;

/**
 * {@link AdConfig} under the name the atlas page calls: the ad platform an interstitial is shown
 * on is the page on top.
 */
public class AdConfigHolder {

    private static final AdConfigHolder INSTANCE = new AdConfigHolder();

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    public Activity getAdPlatform() {
        return AdConfig.getInstance().getHost();
    }
}
