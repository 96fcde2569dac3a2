package com.obvadex.optimize;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：记下每个创建的 Activity（{@link ActivityHelper#onActivityCreated}），退出时全部关闭。
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /** Weak, so a destroyed activity is never kept alive here. */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /** Finishes every recorded activity that is still open, then forgets them all. */
    public synchronized void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
