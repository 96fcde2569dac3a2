/*
 * Thin static wrappers over the MMKV instance held by MmkvHelper, plus a helper that builds a
 * one-entry parameter map. Every call goes through MmkvHelper.getInstance(), so callers keep no
 * reference to the store.
 */
package com.obvadex.optimize;

import java.util.HashMap;
import java.util.Map;

/**
 * Static access to the {@link MmkvHelper} store, and {@link #of} for a one-entry parameter map.
 */
public class ParamsBuilder {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MmkvHelper.getInstance().getMMKV().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MmkvHelper.getInstance().getMMKV().encode(key, value);
    }

    public static void putLong(String key, long value) {
        MmkvHelper.getInstance().getMMKV().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return MmkvHelper.getInstance().getMMKV().decodeString(key, defaultValue);
    }

    /** 页面参数，如 of("userId", "0") */
    public static Map<String, String> of(String key, String value) {
        // A new mutable HashMap on each call, so callers may add more entries.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
