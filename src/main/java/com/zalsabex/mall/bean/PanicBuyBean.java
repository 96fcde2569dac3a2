/*
 * Observable header data for a timed-sale list. The setters of status, countdown text and session
 * name notify their BR ids, so bound views redraw. activityUrl, the session record and its times
 * are read through plain getters.
 */
package com.zalsabex.mall.bean;

import androidx.databinding.Bindable;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.optimize.BR;

/**
 * 限时疯抢（panicbuy）：列表头。status 为 false 时本日没有可抢的场次。
 */
public class PanicBuyBean extends BaseCustomViewModel {

    private boolean status;
    /** 倒计时的显示文字 */
    private String countdownTime;
    private String activityUrl;
    private CurrentSessionInfo currentSessionInfo;

    @Bindable
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getCountdownTime() {
        return countdownTime;
    }

    /**
     * Each call redraws only the views bound to BR.countdownTime, so the countdown can change
     * without a full rebind.
     */
    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
        notifyPropertyChanged(BR.countdownTime);
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    /**
     * No setter exists here, so replacing the session object sends no notification; setSession on
     * the held object updates just the session text.
     */
    @Bindable
    public CurrentSessionInfo getCurrentSessionInfo() {
        return currentSessionInfo;
    }

    /**
     * 当前场次。status：1 进行中（倒数到 endTime），2 未开始（倒数到 startTime）。
     */
    public static class CurrentSessionInfo extends BaseCustomViewModel {
        private int status;
        private String session;
        private String startTime;
        private String endTime;

        public int getStatus() {
            return status;
        }

        @Bindable
        public String getSession() {
            return session;
        }

        public void setSession(String session) {
            this.session = session;
            notifyPropertyChanged(BR.session);
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
