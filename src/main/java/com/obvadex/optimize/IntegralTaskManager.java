package com.obvadex.optimize;

/**
 * {@link IntegralManager} 的别名（getInstance 也由它来）。
 */
public class IntegralTaskManager extends IntegralManager {
    private IntegralTaskManager() {
    }
}
