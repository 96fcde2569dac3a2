package com.obvadex.optimize;

import android.util.Log;

/**
 * 日志：app 的所有日志类（L、LogUtil、LogUtils、TagLogger、AdLogger、ErrorLogger）都经这里写一行 android.util.Log。
 */
public class Logger {

    /** Tag of the calls that give none. */
    public static final String TAG = "Logger";

    /** Writes one log line; a null message is written as "null" rather than failing. */
    public static void println(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    public static void log(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void info(String msg) {
        println(Log.INFO, TAG, msg);
    }

    public static void error(String msg) {
        println(Log.ERROR, TAG, msg);
    }
}
