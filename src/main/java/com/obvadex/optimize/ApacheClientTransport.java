package com.obvadex.optimize;

import android.net.http.AndroidHttpClient;

/**
 * Android 2.3 以前用的 {@link HttpTransport}（Volley 的 HttpClientStack），只在 SDK_INT &lt; 9 时建。Apache 客户端
 * 不在这里的平台上，请求同 {@link UrlConnectionTransport} 走应用的 OkHttp 客户端。
 */
public class ApacheClientTransport extends UrlConnectionTransport {

    public ApacheClientTransport(AndroidHttpClient client) {
        super(null);
    }
}
