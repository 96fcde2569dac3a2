package com.common.adsdk.listener;

/**
 * Stands in for the host ad SDK's interstitial listener (the app reaches it only through
 * com.dn.sdk.listener.DnOptimizeInterstitialAdListener). Order: onAdLoad, onAdShow, onAdExposure,
 * then onAdClosed when the user closes it; onAdError instead when nothing can be shown.
 */
public interface InterstitialListener {

    void onAdLoad();

    void onAdError(int code, String msg);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onAdStatus(int status, Object obj);
}
