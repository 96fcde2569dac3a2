/*
 * Groups the two callback types of a news request: one receives the parsed response, the other a
 * RequestError.
 */
package com.obvadex.optimize;

import base.net.http.error.RequestError;

/**
 * 新闻接口的回调（Volley 的 Response 式），都在主线程调用。
 */
public final class NetResponse {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(RequestError error);
    }
}
