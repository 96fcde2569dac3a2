/*
 * Keeps only the application context of whatever Context it is given. The static instance field is
 * not set by this class.
 */
package com.obvadex.optimize;

import android.content.Context;

/**
 * 进程里唯一的 SDK 运行环境，{@link AppInitializer#init} 建一次，拿着应用的 context。
 */
public final class SdkRuntime {
    public static SdkRuntime instance;

    public final Context context;

    public SdkRuntime(Context context) {
        this.context = context.getApplicationContext();
    }
}
