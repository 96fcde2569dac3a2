/*
 * Read-only holder of two int balances, userActive and userDiamond.
 */
package com.zalsabex.mall.bean;

/**
 * 用户余额（getUserBalance）：活跃度与钻石。
 */
public class UserQuotaBean {

    private int userActive;
    private int userDiamond;

    public int getUserActive() {
        return userActive;
    }

    public int getUserDiamond() {
        return userDiamond;
    }
}
