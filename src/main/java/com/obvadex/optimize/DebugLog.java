package com.obvadex.optimize;

/**
 * Writes through {@link Logger}.
 */
public class DebugLog {

    public static void log(String msg) {
        Logger.log(msg);
    }
}
