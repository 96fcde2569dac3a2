package com.dn.sdk.listener;

import com.common.adsdk.listener.InterstitialListener;

/**
 * 插屏广告的回调：加载、出错、展示、曝光、点击、关闭、状态。
 */
public interface DnOptimizeInterstitialAdListener extends InterstitialListener {
}
