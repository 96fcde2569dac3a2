/*
 * Same shape as UserQuotaBean1: two public int fields, reward and userScore, set directly.
 */
package com.zalsabex.mall.bean;

/**
 * 点击金币不足的皮肤时的余额（getUserBalance），带上该皮肤所需金币 reward。
 */
public class UserQuotaBean2 {
    public int reward;
    public int userScore;
}
