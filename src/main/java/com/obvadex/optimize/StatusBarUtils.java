/*
 * Wraps the immersion-bar helper in setXxx-named setters that each forward one value and return
 * this for chaining. The static with() builds a fresh instance per call, while the static reset
 * works on an activity and dialog pair rather than on an instance.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.app.Dialog;

import com.gyf.immersionbar.ImmersionBar;

/** {@link ImmersionBarHelper} 的 setXxx 写法 */
public class StatusBarUtils extends ImmersionBarHelper {

    protected StatusBarUtils(Activity activity) {
        super(activity);
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setStatusBarColor(int colorRes) {
        statusBarColor(colorRes);
        return this;
    }

    public StatusBarUtils setNavigationBarColor(int colorRes) {
        navigationBarColor(colorRes);
        return this;
    }

    public StatusBarUtils setDarkFont(boolean dark) {
        statusBarDarkFont(dark);
        return this;
    }

    /** 页面销毁时释放 ImmersionBar 为该页面（或对话框）保存的状态 */
    public static void reset(Activity activity, Dialog dialog) {
        ImmersionBar.destroy(activity, dialog);
    }
}
