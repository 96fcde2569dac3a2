/*
 * Adapts a Runnable to InitManager.InitListener. onInitialized runs it on whatever thread calls
 * the listener.
 */
package com.obvadex.optimize;

/**
 * 初始化完成时跑一个 Runnable。
 */
public class InitCallbackAdapter implements InitManager.InitListener {
    public final Runnable task;

    public InitCallbackAdapter(Runnable task) {
        this.task = task;
    }

    @Override
    public void onInitialized() {
        task.run();
    }
}
