/*
 * Overwrites density, scaledDensity and densityDpi on both the Application's and the Activity's
 * DisplayMetrics, so later dp values scale to the design width. adapt only delegates to
 * adaptWidth.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：改 Activity 和 Application 的密度，使屏幕宽度正好是设计稿的宽度（dp），
 * 如 375。字体跟随系统的字体缩放。在 setContentView 之前调用。
 */
public class ScreenAdapter {

    public static void adapt(Activity activity, float designWidthDp) {
        adaptWidth(activity, designWidthDp);
    }

    public static void adaptWidth(Activity activity, float designWidthDp) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // Example: a 1080 px wide screen and a 375 dp design give density 2.88, and densityDpi
        // becomes (int) 460.8 = 460.
        float density = appMetrics.widthPixels / designWidthDp;
        // Keeps the system font scale: if the system's scaledDensity/density is 1.1, the result is
        // 2.88 × 1.1 = 3.168.
        float scaledDensity = density * (system.scaledDensity / system.density);
        setDensity(appMetrics, density, scaledDensity);
        setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity);
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
