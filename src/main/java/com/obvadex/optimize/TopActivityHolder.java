/*
 * An eager singleton that answers getTopActivity by asking the activity tracker on each call. It
 * holds no reference of its own, so the answer is always the tracker's current one.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * Top activity, as kept by {@link ActivityTracker}.
 */
public class TopActivityHolder {

    private static final TopActivityHolder INSTANCE = new TopActivityHolder();

    public static TopActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }
}
