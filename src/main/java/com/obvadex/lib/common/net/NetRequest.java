/*
 * Sends one request built by RequestBuilder. send asks CommonRequest for a GET or a JSON POST
 * request built from the params and enqueues it. Response2JsonCallback then receives the reply
 * along with the params and the listener.
 */
package com.obvadex.lib.common.net;

import com.obvadex.optimize.Call;
import com.obvadex.optimize.Request;

/**
 * 一次请求：GET（参数进查询串）或 POST JSON（默认），结果经 Response2JsonCallback 回到主线程。
 */
public class NetRequest {
    public final RequestParams params;
    public final HttpResultListener listener;
    public final boolean get;

    /**
     * Package-private, so callers outside the package get requests from the builder.
     */
    NetRequest(RequestParams params, HttpResultListener listener, boolean get) {
        this.params = params;
        this.listener = listener;
        this.get = get;
    }

    public static RequestBuilder builderRequestBuilder() {
        return new RequestBuilder();
    }

    public void send() {
        Request request = get ? CommonRequest.getInstance().createGetRequest(params)
                : CommonRequest.getInstance().createPostJsonRequest(params);
        // Enqueued, so send returns before the reply arrives.
        Call.newCall(request).enqueue(new Response2JsonCallback(params, listener, request));
    }

    public static class RequestBuilder {
        /**
         * The url stays null unless setRequestUrl is called.
         */
        private final RequestParams params = new RequestParams(null);
        private HttpResultListener listener;
        private boolean get;

        public RequestBuilder addHeaders(String name, String value) {
            // Headers live in a map, so adding the same name twice keeps the last value.
            params.getHeaders().put(name, value);
            return this;
        }

        public RequestBuilder addParams(String name, Object value) {
            params.getParams().put(name, value);
            return this;
        }

        public RequestBuilder setRequestUrl(String url) {
            params.url = url;
            return this;
        }

        public RequestBuilder setRequestListener(HttpResultListener listener) {
            this.listener = listener;
            return this;
        }

        /** true: GET; false (default): POST with the params as JSON. */
        public RequestBuilder setMethod(boolean get) {
            this.get = get;
            return this;
        }

        public NetRequest build() {
            // The builder hands over its own params object, so changes made through the builder
            // after build still reach this request.
            return new NetRequest(params, listener, get);
        }
    }
}
