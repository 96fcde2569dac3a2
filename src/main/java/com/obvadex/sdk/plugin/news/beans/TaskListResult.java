/*
 * Wraps the tasks a task-list response carries, each one a TaskBean.
 */
package com.obvadex.sdk.plugin.news.beans;

import java.util.List;

/**
 * 一组任务（/xtasks/task/list）。
 */
public class TaskListResult {
    public List<TaskBean> list;
}
