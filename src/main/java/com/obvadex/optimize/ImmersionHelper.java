/*
 * Subclass of StatusBarUtils that adds only a static with(Activity) returning an ImmersionHelper.
 * Its constructor is private.
 */
package com.obvadex.optimize;

import android.app.Activity;

/** 即 {@link StatusBarUtils} */
public class ImmersionHelper extends StatusBarUtils {

    private ImmersionHelper(Activity activity) {
        super(activity);
    }

    public static ImmersionHelper with(Activity activity) {
        return new ImmersionHelper(activity);
    }
}
