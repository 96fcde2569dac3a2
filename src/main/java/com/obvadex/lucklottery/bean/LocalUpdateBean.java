/*
 * Holds one task id, set once in the constructor and read through getTaskId.
 */
package com.obvadex.lucklottery.bean;

/**
 * 任务已完成（已记下），该去领取它的奖励。
 */
public class LocalUpdateBean {
    private final int taskId;

    public LocalUpdateBean(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
