/*
 * Splash ad callbacks; an implementor must supply all six methods, because none has a default
 * body.
 */
package com.dn.sdk.listener;

/**
 * 开屏广告的回调（{@link com.obvadex.optimize.SplashAdLoader}）：onAdLoad 后展示，onAdDismissed
 * 表示广告关闭；onAdError 表示没有广告可展示（code 0 为超时）。
 */
public interface DnOptimizeSplashAdListener {

    void onAdLoad();

    void onAdError(int code, String msg);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
