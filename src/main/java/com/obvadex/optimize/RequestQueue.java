/*
 * Sends each ApiRequest asynchronously on the client from HttpManager and posts the result to the
 * main thread. A 2xx status passes the body text to listener; any other status, or an IO failure,
 * passes a RequestError to errorListener.
 */
package com.obvadex.optimize;

import android.os.Handler;
import android.os.Looper;

import base.net.http.error.RequestError;

import java.io.IOException;

/**
 * 发出 {@link ApiRequest}（在全应用唯一的 OkHttpClient 上），回应或失败在主线程交给它的监听。
 */
public final class RequestQueue {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void add(final ApiRequest request) {
        HttpManager.client().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                MAIN.post(() -> request.errorListener.onError(new RequestError(e)));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // The status is read before try-with-resources consumes the body and closes the
                // response.
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                final String body;
                try (okhttp3.Response closing = response) {
                    body = closing.body().string();
                } catch (IOException e) {
                    // A failure while reading the body is reported the same way as a network
                    // failure. The return then stops anything else from being posted.
                    onFailure(call, e);
                    return;
                }
                MAIN.post(() -> {
                    if (ok) {
                        request.listener.onSuccess(body);
                    } else {
                        request.errorListener.onError(new RequestError("HTTP " + code));
                    }
                });
            }
        });
    }
}
