/*
 * Starts a guide: with() returns a new GuideBuilder bound to the Activity.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * 新手引导入口。
 */
public class GuideLauncher {

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }
}
