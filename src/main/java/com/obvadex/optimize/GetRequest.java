/*
 * Turns the request's URL and collected parameters into an OkHttp GET request.
 */
package com.obvadex.optimize;

import java.util.Map;

/**
 * GET：参数进查询串。
 */
public class GetRequest extends ObservableRequest<GetRequest> {

    @Override
    okhttp3.Request build() {
        // HttpUrl.get throws on a malformed URL, before any parameter is added.
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(this.url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(url.build()).build();
    }
}
