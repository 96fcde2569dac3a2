/*
 * One callback through which a loaded list of lottery tasks reaches the page.
 */
package com.obvadex.optimize;

import com.obvadex.lucklottery.bean.LuckOowBean;

import java.util.List;

/**
 * 抽奖任务列表页。LuckOowViewModel 调 showTaskList，把任务列表交给页面。
 */
public interface LuckOowView {

    void showTaskList(List<LuckOowBean.TasksBean> list);
}
