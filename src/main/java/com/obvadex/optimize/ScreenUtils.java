/*
 * px-to-dp divides by the given context's current density. dp-to-px, screen width and the
 * application context come from DensityUtils.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.content.Context;

/**
 * px 转 dp 和屏幕尺寸；dp 转 px 与屏幕宽度交给 {@link DensityUtils}。
 */
public class ScreenUtils {

    /** px 转 dp，不取整 */
    public static float px2dp(Context context, float px) {
        // Uses whatever density the context holds now, including one set by ScreenAdapter: 288 px
        // at density 2.88 gives 100.0.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float px2dp(Context context, int px) {
        return px2dp(context, (float) px);
    }

    public static float pxToDp(Context context, int px) {
        return px2dp(context, (float) px);
    }

    public static int dp2px(int dp) {
        return DensityUtils.dp2px(dp);
    }

    /** 屏幕宽度（dp）按给定密度换成 px */
    public static float toPx(Activity activity, float density) {
        // Multiplies the screen width in dp by the given density: 1080 px at density 3 is 360 dp,
        // and density 2 then gives 720.
        return px2dp(activity, getScreenWidth(activity)) * density;
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth(DensityUtils.app());
    }

    public static int getScreenHeight() {
        return DensityUtils.app().getResources().getDisplayMetrics().heightPixels;
    }
}
