package com.obvadex.optimize;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 当前顶部（前台）Activity，由 ActivityLifecycleListener 在 resume/pause 时更新。
 * The one top-activity holder: TopActivityHolder, ActivityStack, AppSession and
 * StatisticsManager read it.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> top = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    /** Pausing the top activity leaves no activity on top until the next one resumes. */
    public synchronized void onPaused(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    /** The resumed activity, or null while none is. */
    public synchronized Activity getTopActivity() {
        return top.get();
    }
}
