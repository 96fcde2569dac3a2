/*
 * Runs background tasks on one app-wide cached pool, created eagerly together with the singleton.
 * Its threads come from the shared factory, all named "ThreadPoolManager" and marked as daemon
 * threads so they don't keep the JVM alive.
 */
package com.obvadex.optimize;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池：任务多时开新线程，空闲的线程一分钟后退出。
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(ThreadUtils.threadFactory("ThreadPoolManager", true));

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
