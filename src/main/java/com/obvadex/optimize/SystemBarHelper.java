/*
 * A fluent builder over the immersion-bar helper that renames the bar setters. The primary methods
 * call the status-bar settings, the secondary methods call the navigation-bar ones, and each
 * returns this. Values gather on the instance from with() and reach init() only when apply() ends
 * the chain.
 */
package com.obvadex.optimize;

import android.app.Activity;

/** {@link ImmersionBarHelper}；primary 指状态栏，secondary 指导航栏 */
public class SystemBarHelper extends ImmersionBarHelper {

    private SystemBarHelper(Activity activity) {
        super(activity);
    }

    public static SystemBarHelper with(Activity activity) {
        return new SystemBarHelper(activity);
    }

    public SystemBarHelper primaryColor(int colorRes) {
        statusBarColor(colorRes);
        return this;
    }

    public SystemBarHelper secondaryColor(int colorRes) {
        navigationBarColor(colorRes);
        return this;
    }

    public SystemBarHelper primaryDarkMode(boolean dark) {
        statusBarDarkFont(dark);
        return this;
    }

    public SystemBarHelper secondaryDarkMode(boolean dark) {
        // Secondary dark mode maps to dark navigation-bar icons, not to a font setting.
        navigationBarDarkIcon(dark);
        return this;
    }

    public void apply() {
        init();
    }
}
