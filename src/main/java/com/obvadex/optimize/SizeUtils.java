/*
 * Forwards px-to-dp to ScreenUtils.px2dp, and the result is not rounded.
 */
package com.obvadex.optimize;

import android.content.Context;

public class SizeUtils {

    /** px 转 dp */
    public static float convert(Context context, int px) {
        return ScreenUtils.px2dp(context, px);
    }
}
