/*
 * Wraps an okhttp3.Call made on HttpManager's shared client. enqueue reads the whole body to a
 * string on OkHttp's thread, closes the response, and passes a Response that carries the text to
 * the callback. A failure to connect or to read the body both end in onFailure.
 */
package com.obvadex.optimize;

import java.io.IOException;

/**
 * OkHttp 的 Call：在全应用唯一的 OkHttpClient 上发出请求。
 */
public final class Call {
    public final okhttp3.Call real;

    Call(okhttp3.Call real) {
        this.real = real;
    }

    public static Call newCall(Request request) {
        return new Call(HttpManager.client().newCall(request.real));
    }

    /** The body is read here, so a failure to read it also ends in onFailure. */
    public void enqueue(final Callback callback) {
        real.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                String body;
                // The try-with-resources closes the response once the body has been read, whether
                // the read succeeds or fails.
                try (okhttp3.Response closing = response) {
                    body = closing.body().string();
                } catch (IOException e) {
                    // The return keeps onResponse from also being called after a read failure.
                    callback.onFailure(Call.this, e);
                    return;
                }
                callback.onResponse(Call.this, new Response(response, body));
            }
        });
    }
}
