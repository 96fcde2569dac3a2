package com.obvadex.optimize;

import android.app.Activity;

/**
 * Called from the app's lifecycle listener for every new activity.
 */
public class ActivityHelper {

    public static void onActivityCreated(Activity activity) {
        AppManager.getInstance().addActivity(activity);
    }
}
