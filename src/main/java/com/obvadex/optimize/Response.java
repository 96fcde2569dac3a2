package com.obvadex.optimize;

/**
 * OkHttp 的 Response（短名）：字段 g 为已读出的响应体。
 */
public final class Response {
    public final okhttp3.Response real;
    public final ResponseBody g;

    Response(okhttp3.Response real, String body) {
        this.real = real;
        this.g = new ResponseBody(body);
    }
}
