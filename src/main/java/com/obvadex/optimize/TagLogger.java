package com.obvadex.optimize;

/**
 * Writes through {@link Logger}.
 */
public class TagLogger {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
