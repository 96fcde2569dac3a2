package com.obvadex.optimize;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 用 OkHttp 发请求的 {@link HttpTransport}（Volley 的 HurlStack 的位置）：给的 client，为 null 时用应用唯一的
 * {@link HttpManager#client()}。
 */
public class UrlConnectionTransport implements HttpTransport {

    private final OkHttpClient client;

    public UrlConnectionTransport(OkHttpClient client) {
        this.client = client != null ? client : HttpManager.client();
    }

    @Override
    public Response perform(ApiRequest request) throws IOException {
        return client.newCall(request.build()).execute();
    }
}
