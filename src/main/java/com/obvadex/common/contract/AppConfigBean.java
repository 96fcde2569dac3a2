/*
 * Plain bean holding one config flag, which AppConfigHelp hands to observing pages.
 */
package com.obvadex.common.contract;

/**
 * 应用配置：商城页是否显示幸运大转盘入口。
 */
public class AppConfigBean {
    /**
     * Defaults to false, so the entry reads as hidden until a config sets it.
     */
    private boolean luckLotteryIsShow;

    public boolean isLuckLotteryIsShow() {
        return luckLotteryIsShow;
    }

    public void setLuckLotteryIsShow(boolean luckLotteryIsShow) {
        this.luckLotteryIsShow = luckLotteryIsShow;
    }
}
