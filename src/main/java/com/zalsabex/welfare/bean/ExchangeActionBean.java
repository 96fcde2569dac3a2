/*
 * Holds the outcome of one exchange between active points and coins. taskId is public and written
 * by the caller, while the other fields only have getters.
 */
package com.zalsabex.welfare.bean;

/**
 * 活跃度与金币互换（exchangeUserActive）的结果：status 0 成功，17 活跃度不足，2 金币不足；
 * 兑换后的余额与这次的变化量。taskId 是请求的兑换类型（1 活跃度换金币，2 金币换活跃度）。
 */
public class ExchangeActionBean {

    /**
     * Has no getter, so the caller writes it directly to remember which direction it asked for.
     */
    public int taskId;
    private int status;
    private int userActive;
    private int userScore;
    private int active;
    private int score;

    public int getStatus() {
        return status;
    }

    public int getUserActive() {
        return userActive;
    }

    public int getUserScore() {
        return userScore;
    }

    public int getActive() {
        return active;
    }

    public int getScore() {
        return score;
    }
}
