/*
 * Returns the same Context as AppContext.get under another method name.
 */
package com.obvadex.optimize;

import android.content.Context;

/**
 * {@link AppContext} 的别名。
 */
public class AppContextHolder {
    public static Context getContext() {
        return AppContext.get();
    }
}
