package com.obvadex.list.loop.bean;

/**
 * 领金币的机会（getReward）：isSeeVideo 为 true 时看完激励视频再按 id 领取。
 */
public class RewardCoinDto {
    public int id;
    public boolean isSeeVideo;
}
