/*
 * Read-only holder whose one field, reward, comes back through getReward.
 */
package com.zalsabex.mall.bean;

/**
 * 领取结果（receive）：领到的金币。
 */
public class GetRewardBean1 {
    private int reward;

    public int getReward() {
        return reward;
    }
}
