/*
 * Status and skin can only be read, through their getters, while reward can only be written,
 * through setReward.
 */
package com.zalsabex.mall.bean;

/**
 * 兑换结果（exchangeSkin）：status 0 成功，2 金币不足，17 活跃度不足，18 钻石不足。
 */
public class ExchangeResultBean {
    private int status;
    private String skin;
    /** 兑换所用金币，由请求方写入 */
    private String reward;

    public int getStatus() {
        return status;
    }

    public String getSkin() {
        return skin;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
