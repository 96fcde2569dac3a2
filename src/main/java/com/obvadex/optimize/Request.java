package com.obvadex.optimize;

/**
 * OkHttp 的 Request（短名）：Builder.a(url)、a(method, body)、字段 c 为请求头、a() 生成请求。
 */
public final class Request {
    public final okhttp3.Request real;

    Request(okhttp3.Request real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private RequestBody body;
        public Headers.Builder c = new Headers.Builder();

        public Builder a(String url) {
            this.url = url;
            return this;
        }

        public Builder a(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Request a() {
            return new Request(new okhttp3.Request.Builder().url(url)
                    .headers(okhttp3.Headers.of(c.a.toArray(new String[0])))
                    .method(method, body == null ? null : body.real).build());
        }
    }
}
