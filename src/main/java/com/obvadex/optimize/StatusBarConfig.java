/*
 * Gives the immersion-bar helper a with(activity) entry point under this name, and each call
 * builds a new instance for that activity.
 */
package com.obvadex.optimize;

import android.app.Activity;

/** 即 {@link ImmersionBarHelper} */
public class StatusBarConfig extends ImmersionBarHelper {

    private StatusBarConfig(Activity activity) {
        super(activity);
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }
}
