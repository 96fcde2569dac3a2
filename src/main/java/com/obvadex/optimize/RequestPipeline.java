/*
 * Holds the shared parts of a two-stage request queue: a cache queue and a network queue, the disk
 * cache and network, a main-thread delivery executor and a worker thread pool. It starts no
 * threads itself; workers are stored in its fields and run on executor.
 */
package com.obvadex.optimize;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * SDK 的请求队列（Volley 的 RequestQueue）。请求放进 cacheQueue：缓存工人先查缓存，没有的交给 networkQueue，
 * 由网络工人发出；回应和失败都在主线程（delivery）交给请求的监听。工人由建队列的一方
 * （{@link AppInitializer}）建好，放进 cacheWorker、networkWorkers，在 executor 上跑。
 */
public class RequestPipeline {

    public final BlockingQueue<ApiRequest> cacheQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<ApiRequest> networkQueue = new LinkedBlockingQueue<>();
    public final DiskCache cache;
    public final DefaultNetwork network;
    /**
     * Each task is posted to the main looper, so listeners run on the UI thread.
     */
    public final Executor delivery = new Handler(Looper.getMainLooper())::post;
    public final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RequestPipeline");
        // Daemon threads do not keep the process alive, and the cached pool creates a thread for
        // each worker submitted.
        thread.setDaemon(true);
        return thread;
    });
    public CacheWorker cacheWorker;
    public final NetworkWorker[] networkWorkers;

    public RequestPipeline(DiskCache cache, DefaultNetwork network, int threads) {
        this.cache = cache;
        this.network = network;
        this.networkWorkers = new NetworkWorker[threads];
    }
}
