/*
 * Carries the coin amount returned by a claim, as a single int.
 */
package com.obvadex.list.loop.bean;

/**
 * 领到的金币（receive）。
 */
public class RewardCoin2Dto {
    public int reward;
}
