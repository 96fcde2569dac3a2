/*
 * Lazily created singleton Handler on the main looper; getInstance is synchronized, so concurrent
 * first calls still create a single instance.
 */
package com.dn.drouter.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler。
 */
public class MainLooper extends Handler {

    private static MainLooper instance;

    private MainLooper() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainLooper getInstance() {
        if (instance == null) {
            instance = new MainLooper();
        }
        return instance;
    }
}
