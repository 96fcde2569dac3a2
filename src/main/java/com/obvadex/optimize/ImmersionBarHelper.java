/*
 * Wraps the ImmersionBar built for one Activity. Each setter forwards to it and returns this for
 * chaining, and nothing reaches the window until init() applies the collected settings. Subclasses
 * share the protected bar and constructor.
 */
package com.obvadex.optimize;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 状态栏、导航栏设置，交给 ImmersionBar。颜色参数是颜色资源 id（R.color.xxx）。
 * StatusBarUtils、StatusBarHelper、SystemBarHelper、StatusBarConfig、ImmersionHelper 是它的别名。
 */
public class ImmersionBarHelper {

    protected final ImmersionBar bar;

    protected ImmersionBarHelper(Activity activity) {
        // One ImmersionBar per helper. Every setter below changes this same object.
        bar = ImmersionBar.with(activity);
    }

    public static ImmersionBarHelper with(Activity activity) {
        return new ImmersionBarHelper(activity);
    }

    public ImmersionBarHelper statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public ImmersionBarHelper navigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public ImmersionBarHelper statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public ImmersionBarHelper navigationBarDarkIcon(boolean dark) {
        bar.navigationBarDarkIcon(dark);
        return this;
    }

    public ImmersionBarHelper fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /**
     * BarHide picks which bars to hide, and the choice takes effect only at init().
     */
    public ImmersionBarHelper hideBar(BarHide barHide) {
        bar.hideBar(barHide);
        return this;
    }

    public ImmersionBarHelper fullScreen(boolean fullScreen) {
        bar.fullScreen(fullScreen);
        return this;
    }

    /** 应用以上设置 */
    public void init() {
        // Comes after the setters, since this is the step that applies them to the window.
        bar.init();
    }
}
