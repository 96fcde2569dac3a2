package com.obvadex.optimize;

import com.obvadex.lucklottery.bean.LuckOowBean;

import java.util.List;

/**
 * 抽奖任务列表页。LuckOowViewModel 调 showTasks，页面实现 showTaskList，两者是同一件事。
 */
public interface LuckOowView {

    void showTaskList(List<LuckOowBean.TasksBean> list);

    default void showTasks(List<LuckOowBean.TasksBean> list) {
        showTaskList(list);
    }
}
