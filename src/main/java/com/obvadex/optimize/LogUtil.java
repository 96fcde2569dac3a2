/*
 * Static logging helpers that map each level to Logger; untagged calls use Logger's own tag.
 */
package com.obvadex.optimize;

import android.util.Log;

/**
 * Writes through {@link Logger}.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    /**
     * Verbose, tagged info and warn go straight to Logger.println with their Log priority.
     */
    public static void verbose(String tag, String msg) {
        Logger.println(Log.VERBOSE, tag, msg);
    }

    /**
     * The untagged debug writes at DEBUG through Logger.log.
     */
    public static void debug(String msg) {
        Logger.log(msg);
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void info(String msg) {
        Logger.info(msg);
    }

    public static void info(String tag, String msg) {
        Logger.println(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger.println(Log.WARN, tag, msg);
    }
}
