/*
 * Static logging helpers that delegate to Logger, except logException, which hands the throwable
 * to ErrorLogger.
 */
package com.obvadex.optimize;

/**
 * Writes through {@link Logger}.
 */
public class LogUtils {

    public static void log(String msg) {
        Logger.log(msg);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void info(String msg) {
        Logger.info(msg);
    }

    public static void logException(Throwable e) {
        ErrorLogger.log(e);
    }
}
