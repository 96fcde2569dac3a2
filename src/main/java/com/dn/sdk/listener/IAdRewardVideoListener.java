package com.dn.sdk.listener;

import com.common.adsdk.listener.RewardVideoListener;

/**
 * 激励视频 / 全屏视频的回调：加载、展示、曝光、点击、播放完成、奖励校验、关闭、出错。
 */
public interface IAdRewardVideoListener extends RewardVideoListener {
}
