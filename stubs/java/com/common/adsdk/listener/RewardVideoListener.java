package com.common.adsdk.listener;

/**
 * Stands in for the host ad SDK's reward / full-screen video listener (the app reaches it
 * only through com.dn.sdk.listener.IAdRewardVideoListener). Order: onAdLoad; on show onAdShow,
 * onAdExposure; when the video has played onVideoComplete, onRewardVerify(true) (reward videos
 * only), then onAdClose. Skipping before the end gives onAdClose alone.
 */
public interface RewardVideoListener {

    void onAdLoad();

    void onAdError(int code, String msg);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onVideoComplete();

    void onRewardVerify(boolean verified);

    void onAdClose();
}
