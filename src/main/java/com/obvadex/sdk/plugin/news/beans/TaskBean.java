package com.obvadex.sdk.plugin.news.beans;

import java.io.Serializable;

/**
 * 一个任务：完成后可领 score 积分；get_status 1 为已领。
 */
public class TaskBean implements Serializable {
    public int id;
    public String name;
    public int score;
    public int get_status;

    /** Marks the reward as taken. */
    public void setGetStatus() {
        get_status = 1;
    }
}
