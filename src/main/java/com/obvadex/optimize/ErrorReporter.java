package com.obvadex.optimize;

/**
 * Reports a caught exception through {@link ErrorLogger}.
 */
public class ErrorReporter {

    public static void report(Throwable e) {
        ErrorLogger.log(e);
    }
}
