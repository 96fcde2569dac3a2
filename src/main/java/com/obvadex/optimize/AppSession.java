package com.obvadex.optimize;

import android.app.Activity;

/**
 * Session of the signed-in user: the user id goes to {@link StatisticsManager}, the top activity
 * comes from {@link ActivityTracker}.
 */
public class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        StatisticsManager.getInstance().setUserId(userId);
    }

    public Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }
}
