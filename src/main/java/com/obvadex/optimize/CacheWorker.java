/*
 * Takes requests from the cache queue. A request with method 0 whose url has a cached answer is
 * answered from the cache through the delivery executor; every other request goes to the network
 * queue unchanged.
 */
package com.obvadex.optimize;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/**
 * 缓存工人（Volley 的 CacheDispatcher）：GET 请求在缓存里有回应时直接交给监听，其余的放进网络队列。
 */
public class CacheWorker extends PipelineWorker {

    private final BlockingQueue<ApiRequest> networkQueue;
    private final DiskCache cache;
    private final Executor delivery;

    public CacheWorker(BlockingQueue<ApiRequest> cacheQueue, BlockingQueue<ApiRequest> networkQueue,
                       DiskCache cache, Executor delivery) {
        super(cacheQueue);
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void handle(ApiRequest request) {
        // Only method 0 is looked up; other methods always skip the cache.
        String cached = request.method == 0 ? cache.get(request.url) : null;
        if (cached != null) {
            // The listener runs on the delivery executor, not on this worker's thread, and the
            // request is not sent to the network.
            delivery.execute(() -> request.listener.onSuccess(cached));
        } else {
            // A cache miss hands the request to the network queue.
            networkQueue.add(request);
        }
    }
}
