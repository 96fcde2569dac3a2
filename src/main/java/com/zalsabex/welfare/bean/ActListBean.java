/*
 * Holds the welfare task list read from a response. Each entry carries an id, a name, its coin
 * reward and its claim status.
 */
package com.zalsabex.welfare.bean;

import java.util.List;

/**
 * 福利任务列表（xtasks/task/list）：每个任务完成后可领 score 金币，get_status 1 为已领。
 */
public class ActListBean {

    /**
     * Stays null unless it is filled in when the response is parsed, and getList does not guard
     * against that.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private int score;
        private int get_status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public int getGet_status() {
            return get_status;
        }
    }
}
