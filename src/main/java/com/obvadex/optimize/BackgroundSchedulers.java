/*
 * Gives callers RxJava's shared I/O scheduler through one static accessor.
 */
package com.obvadex.optimize;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 后台调度器（RxJava 的 Schedulers）。
 */
public class BackgroundSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
