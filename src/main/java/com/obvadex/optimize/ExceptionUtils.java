package com.obvadex.optimize;

/**
 * {@link ErrorReporter} under another name.
 */
public class ExceptionUtils {

    public static void report(Throwable e) {
        ErrorReporter.report(e);
    }
}
