package com.obvadex.lucklottery.bean;

/**
 * 任务奖励已领取。
 */
public class LuckScoreAddBean {
}
