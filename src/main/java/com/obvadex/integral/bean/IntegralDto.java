/*
 * Holds the integral wall task list: the app trial tasks, the video task counters and the flag for
 * the third-party wall entry. DataBean mixes server fields with fields kept only on the device.
 * The nested types have no logic beyond a progress setter and a toString.
 */
package com.obvadex.integral.bean;

import java.util.List;

/**
 * 积分墙（应用试玩）任务列表：试玩任务、看视频任务、闲玩入口。
 */
public class IntegralDto {
    public List<DataBean> list;
    public VideoTask videoTask;
    public XWTask xianWan;

    /**
     * 一个试玩任务。status：0 未开始，1 点击，2 下载中，3 下载完成，4 已安装，5 已打开；receiveStatus 1 可领奖。
     * isVisiable / downProgress 是列表上下载进度条的状态，只在本地。
     */
    public static class DataBean {
        public int id;
        public int receiveStatus;
        public int status;
        public int type;
        public String pkg;
        public String name;
        public String downloadUrl;
        public String deepLink;
        public String icon;
        public String taskText;
        public String desc;
        public String adType;
        public String adId;
        public boolean isDefault;
        public boolean isVisiable;
        public int downProgress;

        /**
         * The only setter; every other field is written directly.
         */
        public void setDownProgress(int downProgress) {
            this.downProgress = downProgress;
        }

        @Override
        public String toString() {
            // Prints only identity and state fields, leaving out URLs, icon and texts.
            return "DataBean{id=" + id + ", pkg='" + pkg + "', name='" + name + "', status=" + status
                    + ", receiveStatus=" + receiveStatus + ", adType='" + adType + "', adId='" + adId + "'}";
        }
    }

    /** 看视频任务：今天已看 finishCount / 共 total 次，两次之间等 countdown 秒。 */
    public static class VideoTask {
        public int finishCount;
        public int total;
        public long countdown;
    }

    /** 闲玩（第三方试玩墙）入口是否显示。 */
    public static class XWTask {
        public boolean isShow;
    }
}
