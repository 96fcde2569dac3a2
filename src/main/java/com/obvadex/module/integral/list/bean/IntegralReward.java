/*
 * A single int holding the amount of a granted reward.
 */
package com.obvadex.module.integral.list.bean;

/** 领到的奖励。 */
public class IntegralReward {
    public int reward;
}
