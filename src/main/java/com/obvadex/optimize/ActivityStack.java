/*
 * Singleton that answers the top activity by asking ActivityTracker.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * Top activity, as kept by {@link ActivityTracker}.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Asks the tracker on every call, so the answer always reflects what the tracker currently
        // holds.
        return ActivityTracker.getInstance().getTopActivity();
    }
}
