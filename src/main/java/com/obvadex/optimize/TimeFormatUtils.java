/*
 * Hours are not wrapped at 24, so 90000 seconds gives 25:00:00. Locale.US keeps the digits ASCII.
 */
package com.obvadex.optimize;

import java.util.Locale;

/**
 * 倒计时文字。
 */
public class TimeFormatUtils {

    /** 秒数写成 HH:mm:ss，如 3725 → 01:02:05。 */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
