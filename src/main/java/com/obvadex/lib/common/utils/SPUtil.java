package com.obvadex.lib.common.utils;

import com.obvadex.optimize.MmkvHelper;

/**
 * Strings in the app's one key-value store ({@link MmkvHelper}).
 */
public class SPUtil {

    public static void putString(String key, String value) {
        MmkvHelper.getInstance().getMMKV().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return MmkvHelper.getInstance().getMMKV().decodeString(key, defaultValue);
    }
}
