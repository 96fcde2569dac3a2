/*
 * Static entry point that hands a throwable straight to ErrorLogger.log and adds nothing.
 */
package com.obvadex.optimize;

/**
 * {@link ErrorLogger} 的别名。
 */
public class ExceptionHandler {
    public static void handle(Throwable e) {
        ErrorLogger.log(e);
    }
}
