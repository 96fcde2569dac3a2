package com.obvadex.optimize;

import android.os.SystemClock;

/**
 * 防止快速连点：所有调用共用一个 1000 ms 窗口。
 */
public class ClickUtils {

    public static final long CLICK_WINDOW = 1000;

    /** Starts one window back, so the first click is always accepted. */
    public static long lastClickTime = -CLICK_WINDOW;

    /**
     * True for an accepted click. A click within CLICK_WINDOW of the last accepted one is rejected
     * and does not restart the window. Measured on the time since boot, so changing the wall clock
     * does not block or free clicks.
     */
    public static synchronized boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_WINDOW) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isValidClick() {
        return isNotFastClick();
    }
}
