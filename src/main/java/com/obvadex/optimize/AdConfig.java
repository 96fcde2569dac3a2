/*
 * Holds the app version, device id and user id that go with each ad request, and names the page
 * ads show on. Each setter stores its value and then hands all three current values to the ad SDK,
 * so the SDK gets the full latest set after each change. init hands over whatever is held at that
 * moment, which may still be null.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.app.Application;

import com.common.adsdk.CommonAdSdk;

/**
 * 广告请求的公共信息：app 版本、设备号、用户 id（交给广告 SDK，随每次请求上报），以及展示广告的页面。
 */
public class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    private String appVersion;
    private String deviceId;
    private String userId;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    /** 开屏在广告 SDK 启动前调用：把已知的信息交给 SDK。 */
    public void init(Application application) {
        CommonAdSdk.setUserInfo(appVersion, deviceId, userId);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        CommonAdSdk.setUserInfo(appVersion, deviceId, userId);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        CommonAdSdk.setUserInfo(appVersion, deviceId, userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        CommonAdSdk.setUserInfo(appVersion, deviceId, userId);
    }

    /** 展示插屏等广告的页面：当前顶部页面。 */
    public Activity getHost() {
        // Null while no activity is resumed.
        return ActivityTracker.getInstance().getTopActivity();
    }

    /** 开屏页销毁时调用；配置不持有任何属于开屏页的东西，没有要释放的。 */
    public void release() {
    }
}
