/*
 * Pairs an OkHttp response with its body, already read into a string and wrapped as a
 * ResponseBody.
 */
package com.obvadex.optimize;

/**
 * OkHttp 的 Response：字段 body 为已读出的响应体。
 */
public final class Response {
    public final okhttp3.Response real;
    public final ResponseBody body;

    Response(okhttp3.Response real, String body) {
        this.real = real;
        this.body = new ResponseBody(body);
    }
}
