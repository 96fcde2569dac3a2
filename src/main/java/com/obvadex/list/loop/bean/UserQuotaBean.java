/*
 * Exposes three longs through getters only; with no setters or constructor, they stay 0 unless the
 * private fields are set directly.
 */
package com.obvadex.list.loop.bean;

/**
 * 用户额度（getUserBalance）：金币、活跃度、钻石。
 */
public class UserQuotaBean {

    private long userScore;
    private long userActive;
    private long userDiamond;

    public long getUserScore() {
        return userScore;
    }

    public long getUserActive() {
        return userActive;
    }

    public long getUserDiamond() {
        return userDiamond;
    }
}
