package com.obvadex.optimize;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯 SDK 的初始化状态。初始化完成前加的监听在完成时各跑一次。
 */
public final class InitManager {
    private static final InitManager INSTANCE = new InitManager();

    private boolean initialized;
    private final List<InitListener> waiting = new ArrayList<>();

    public interface InitListener {
        void onInitialized();
    }

    public static InitManager get(Context context) {
        return INSTANCE;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /** Runs listener now when the SDK is ready, else once it is. */
    public void addInitListener(InitListener listener, Context context) {
        synchronized (this) {
            if (!initialized) {
                waiting.add(listener);
                return;
            }
        }
        listener.onInitialized();
    }

    /** Set by the SDK's init when it ends; true runs the waiting listeners. */
    public void setInitialized(boolean done) {
        List<InitListener> ready;
        synchronized (this) {
            initialized = done;
            if (!done) {
                return;
            }
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (InitListener listener : ready) {
            listener.onInitialized();
        }
    }
}
