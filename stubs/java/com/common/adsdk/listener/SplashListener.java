package com.common.adsdk.listener;

/**
 * Stands in for the host ad SDK's splash listener (com.common.adsdk.listener.SplashListener), with
 * the members SplashActivity2 implements. The stand-in SDK calls onAdLoad when a splash fills and
 * onAdShow, onAdExposure, onAdDismissed (or onAdError) after; turnToNext is the page's own "leave
 * the splash" step, called by the app's splash base, not by the SDK.
 */
public interface SplashListener {

    void onAdStatus(int position, Object obj);

    void onAdLoad();

    void onAdShow();

    void onAdExposure();

    void onAdDismissed();

    void onAdError(int code, String msg);

    void onAdClicked();

    void turnToNext();
}
