/*
 * One group of tasks: a type string and the list of TasksBean in it, all exposed through getters
 * only.
 */
package com.obvadex.lucklottery.bean;

import java.util.List;

/**
 * 一组任务（type 为任务分组，如 "draw" 抽奖机会任务）。
 */
public class LuckOowBean {
    private String type;
    /**
     * The field is named list but is read through getTasks.
     */
    private List<TasksBean> list;

    public String getType() {
        return type;
    }

    public List<TasksBean> getTasks() {
        return list;
    }

    /**
     * 一个任务。action 为任务类型（见 LuckOowViewModel.taskItemClick），status 0 去完成、1 已完成、2 可领取，
     * total_num 为可完成次数，-1 为不限次数的循环任务。
     */
    public static class TasksBean {
        private int id;
        private String name;
        private int action;
        private int status;
        private String location;
        /**
         * The underscore name carries through to the getter getTotal_num.
         */
        private int total_num;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAction() {
            return action;
        }

        public int getStatus() {
            return status;
        }

        public String getLocation() {
            return location;
        }

        public int getTotal_num() {
            return total_num;
        }
    }
}
