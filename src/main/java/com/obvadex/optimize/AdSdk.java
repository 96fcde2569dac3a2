/*
 * Exposes the ad-hosting page as a Context; it is null while no activity is resumed.
 */
package com.obvadex.optimize;

import android.content.Context;

/**
 * 广告 SDK 的入口在应用里的名字：getContext() 是展示广告的页面，同 {@link AdConfig#getHost()}。
 */
public class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AdConfig.getInstance().getHost();
    }
}
