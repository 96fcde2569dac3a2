/*
 * Writes each message through TagLogger under the fixed tag "splashAd".
 */
package com.obvadex.optimize;

/**
 * 开屏广告日志。
 */
public class SplashLogger {

    public static void log(String msg) {
        TagLogger.log("splashAd", msg);
    }
}
