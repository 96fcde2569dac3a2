/*
 * Delegates to Android's TextUtils, so null and "" both count as empty, and isNotEmpty is its
 * exact negation.
 */
package com.obvadex.optimize;

import android.text.TextUtils;

/**
 * 空串判断（null 也算空）。
 */
public final class StringUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
