/*
 * Wraps an OkHttp request. The nested Builder collects url, method, body and headers and converts
 * all of them in build().
 */
package com.obvadex.optimize;

/**
 * OkHttp 的 Request：Builder.url(url)、method(method, body)、字段 headers 为请求头、build() 生成请求。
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
        /**
         * GET with no body by default. method() sets the method and the body together, because
         * OkHttp rejects a body on GET.
         */
        private String method = "GET";
        private RequestBody body;
        public Headers.Builder headers = new Headers.Builder();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Request build() {
            // Headers are flattened into name/value pairs for Headers.of. A null body stays null
            // instead of being unwrapped.
            return new Request(new okhttp3.Request.Builder().url(url)
                    .headers(okhttp3.Headers.of(headers.namesAndValues.toArray(new String[0])))
                    .method(method, body == null ? null : body.real).build());
        }
    }
}
