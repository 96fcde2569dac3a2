/*
 * A static entry that forwards to GuideLauncher.with and returns a builder bound to the given
 * Activity.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * 同 {@link GuideLauncher}。
 */
public class GuideFactory {

    public static GuideBuilder from(Activity activity) {
        return GuideLauncher.with(activity);
    }
}
