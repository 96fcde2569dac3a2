package com.obvadex.optimize;

import android.util.Log;

/**
 * A caught exception with its stack trace, as one error line through {@link Logger}.
 */
public class ErrorLogger {

    public static void log(Throwable e) {
        Logger.println(Log.ERROR, Logger.TAG, Log.getStackTraceString(e));
    }
}
