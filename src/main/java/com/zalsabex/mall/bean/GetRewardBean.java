/*
 * Read-only holder for one video-reward offer: an id, the isSeeVideo flag and the reward amount.
 */
package com.zalsabex.mall.bean;

/**
 * 看视频领金币的机会（getReward）：isSeeVideo 为 false 时今日次数已用完。
 */
public class GetRewardBean {
    private int id;
    private boolean isSeeVideo;
    private int reward;

    public int getId() {
        return id;
    }

    public boolean isIsSeeVideo() {
        return isSeeVideo;
    }

    public int getReward() {
        return reward;
    }
}
