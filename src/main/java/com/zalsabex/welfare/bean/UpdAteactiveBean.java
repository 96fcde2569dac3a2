/*
 * Read-only result of claiming active points. Both fields stay 0 unless they are filled in when
 * parsed.
 */
package com.zalsabex.welfare.bean;

/**
 * 领取活跃度（updateActive）的结果：这次得到的活跃度与之后的余额。
 */
public class UpdAteactiveBean {

    private int userActive;
    private int active;

    public int getUserActive() {
        return userActive;
    }

    public int getActive() {
        return active;
    }
}
