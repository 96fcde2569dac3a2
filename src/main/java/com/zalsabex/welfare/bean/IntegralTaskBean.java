/*
 * Read-only counts from the offer-wall check. Both stay 0 unless they are filled in when parsed.
 */
package com.zalsabex.welfare.bean;

/**
 * 积分墙检测（integralwall/detect）：还没做的积分墙任务数与它们一共能赚的金币。
 */
public class IntegralTaskBean {

    private int num;
    private int score;

    public int getNum() {
        return num;
    }

    public int getScore() {
        return score;
    }
}
