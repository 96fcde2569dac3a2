/*
 * Plain public fields with no accessors, read and written directly.
 */
package com.zalsabex.mall.bean;

/**
 * 领取金币后的余额（getUserBalance），带上刚领的金币数 reward。
 */
public class UserQuotaBean1 {
    public int reward;
    public int userScore;
}
