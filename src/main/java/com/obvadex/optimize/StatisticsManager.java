/*
 * Forwards the channel, app key, user id and page resume or pause events to the analytics agent
 * through one eagerly created shared instance. onResume names the page by asking the activity
 * tracker for its top activity. It therefore relies on the tracker having already recorded the
 * resuming activity.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * 统计：渠道、AppKey、用户 id 与页面前后台交给统计 SDK。
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        AnalyticsAgent.setChannel(channel);
    }

    public void setAppKey(String appKey) {
        AnalyticsAgent.setAppKey(appKey);
    }

    public void setUserId(String userId) {
        AnalyticsAgent.setUserId(userId);
    }

    /** Called from the activity's onResume, after the tracker has seen it resume. */
    public void onResume() {
        Activity top = getTopActivity();
        // When no activity is tracked, the agent receives null as the page name.
        AnalyticsAgent.onResume(top == null ? null : top.getClass().getName());
    }

    public void onPause() {
        AnalyticsAgent.onPause();
    }

    public Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }
}
