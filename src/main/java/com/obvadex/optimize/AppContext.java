/*
 * Returns the application Context held by the common AppConfig singleton, for code that has no
 * context of its own.
 */
package com.obvadex.optimize;

import android.content.Context;

import com.obvadex.lib.common.utils.AppConfig;

/**
 * 应用的 Context（{@link AppConfig#getContext()}）。AppContextHolder 是它的别名。
 */
public class AppContext {
    public static Context get() {
        return AppConfig.instance().getContext();
    }
}
