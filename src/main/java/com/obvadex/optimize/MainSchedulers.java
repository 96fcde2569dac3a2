/*
 * Gives RxJava code the Android main-thread scheduler, for switching work back onto the UI thread.
 */
package com.obvadex.optimize;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主线程调度器（RxAndroid 的 AndroidSchedulers）。RxSchedulers 是它的别名。
 */
public class MainSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
