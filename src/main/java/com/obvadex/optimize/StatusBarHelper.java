/*
 * Adds create and with factories and fluent aliases over the status-bar utilities. Each setter
 * only records one value and returns this. A chain such as
 * create(activity).lightStatusBar(true).apply() ends with apply(), which calls init().
 */
package com.obvadex.optimize;

import android.app.Activity;

/** {@link StatusBarUtils} 加上 create/lightStatusBar/apply 等写法 */
public class StatusBarHelper extends StatusBarUtils {

    private StatusBarHelper(Activity activity) {
        super(activity);
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public static StatusBarHelper with(Activity activity) {
        return create(activity);
    }

    /** 浅色状态栏，即深色字体 */
    public StatusBarHelper lightStatusBar(boolean light) {
        statusBarDarkFont(light);
        return this;
    }

    public StatusBarHelper setFitsSystemWindows(boolean fits) {
        fitsSystemWindows(fits);
        return this;
    }

    public void apply() {
        init();
    }
}
