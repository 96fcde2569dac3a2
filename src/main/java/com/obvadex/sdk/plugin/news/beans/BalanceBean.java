/*
 * A plain data holder with one public int, filled from the score query response.
 */
package com.obvadex.sdk.plugin.news.beans;

/**
 * 用户的金币数（/xtasks/score/query）。
 */
public class BalanceBean {
    public int score;
}
