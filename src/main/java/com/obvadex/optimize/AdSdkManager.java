/*
 * Passes the application, app id and app secret unchanged to the ad SDK's init.
 */
package com.obvadex.optimize;

import android.app.Application;

import com.common.adsdk.CommonAdSdk;

/**
 * 广告 SDK 初始化（用户同意协议后由开屏调用）。
 */
public class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, String appSecret) {
        CommonAdSdk.init(application, appId, appSecret);
    }
}
