/*
 * Static entry point that passes a throwable unchanged to ErrorLogger.log.
 */
package com.obvadex.optimize;

/**
 * 同 {@link ErrorLogger}。
 */
public class ExceptionLogger {

    public static void log(Throwable e) {
        ErrorLogger.log(e);
    }
}
