package com.obvadex.lib.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.optimize.DensityUtils;

/**
 * 应用级的 Context 和主线程 Handler。
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppConfig instance() {
        return INSTANCE;
    }

    /** The running Application. */
    public Context getContext() {
        return DensityUtils.app();
    }

    /** Runs what is posted on the main thread. */
    public Handler getHandler() {
        return handler;
    }
}
