/*
 * Entry point: with(activity) starts a new NewbieBuilder bound to that activity.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * 同 {@link GuideLauncher}（CDK 页的叫法）。
 */
public class NewbieGuide {

    public static NewbieBuilder with(Activity activity) {
        return new NewbieBuilder(activity);
    }
}
