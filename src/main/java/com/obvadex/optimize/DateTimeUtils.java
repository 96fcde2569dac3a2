/*
 * Parses time strings into epoch milliseconds, logging any parse failure.
 */
package com.obvadex.optimize;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间字符串与毫秒。
 */
public class DateTimeUtils {

    /** 按 pattern 读出本地时间的毫秒数；读不出时为 0。 */
    public static long parseToMillis(String time, String pattern) {
        try {
            // Locale.US keeps parsing the same whatever the device language is; a new formatter is
            // made on each call, so no SimpleDateFormat is shared between threads.
            return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            ErrorLogger.log(e);
            // 0 is returned on failure, so callers cannot tell it apart from the epoch itself.
            return 0;
        }
    }
}
