package com.obvadex.optimize;

/**
 * 资讯 SDK 的日志：level 为 android.util.Log 的级别（6 = ERROR）。
 */
public final class NewsLogger {

    public static void log(int level, String title, String message) {
        Logger.println(level, "NewsLogger", title + message);
    }
}
