/*
 * Sends app logging to Logger: one-argument calls use Logger's info and error, and the tagged call
 * logs at Log.INFO.
 */
package com.obvadex.lib.common.utils;

import android.util.Log;

import com.obvadex.optimize.Logger;

/**
 * Writes through {@link Logger}.
 */
public class L {

    public static void i(String msg) {
        Logger.info(msg);
    }

    public static void i(String tag, String msg) {
        Logger.println(Log.INFO, tag, msg);
    }

    public static void e(String msg) {
        Logger.error(msg);
    }
}
