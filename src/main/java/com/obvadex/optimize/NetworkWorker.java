/*
 * Takes requests from the queue given to PipelineWorker and runs each one synchronously in handle.
 * The body, or a RequestError built from an IOException, is then posted to delivery, so listeners
 * run on whatever thread that Executor uses.
 */
package com.obvadex.optimize;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

import base.net.http.error.RequestError;

/**
 * 网络工人（Volley 的 NetworkDispatcher）：发出请求，GET 的回应存进缓存；回应或失败经 delivery 交给监听。
 */
public class NetworkWorker extends PipelineWorker {

    private final DefaultNetwork network;
    private final DiskCache cache;
    private final Executor delivery;

    public NetworkWorker(BlockingQueue<ApiRequest> networkQueue, DefaultNetwork network, DiskCache cache,
                         Executor delivery) {
        super(networkQueue);
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void handle(ApiRequest request) {
        try {
            String body = network.perform(request);
            // Method 0 is the GET case the class comment names; only those bodies go into the
            // cache, keyed by URL.
            if (request.method == 0) {
                cache.put(request.url, body);
            }
            delivery.execute(() -> request.listener.onSuccess(body));
        } catch (IOException e) {
            // Only IOException is caught; RequestError wraps it so the error listener can see the
            // cause.
            delivery.execute(() -> request.errorListener.onError(new RequestError(e)));
        }
    }
}
