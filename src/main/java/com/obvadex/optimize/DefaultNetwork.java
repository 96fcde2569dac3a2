/*
 * Sends one request through the transport and returns the response body as a UTF-8 string. A
 * response outside 2xx becomes an IOException that carries the status code. The body is copied
 * through a pooled scratch buffer into a growing byte stream and decoded only once at the end, so
 * a multi-byte character that is split across two reads stays intact.
 */
package com.obvadex.optimize;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 请求队列的网络层（Volley 的 BasicNetwork）：经 transport 发出请求，2xx 时把正文读成文本（缓冲区取自
 * pool），否则抛 IOException。
 */
public class DefaultNetwork {

    private final HttpTransport transport;
    private final BytePool pool;

    public DefaultNetwork(HttpTransport transport, BytePool pool) {
        this.transport = transport;
        this.pool = pool;
    }

    public String perform(ApiRequest request) throws IOException {
        // try-with-resources closes the response and its body on every path, including the
        // exception thrown for a bad status.
        try (Response response = transport.perform(request)) {
            if (!response.isSuccessful()) {
                // e.g. a 404 reply throws IOException("HTTP 404").
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = pool.getBuf(1024);
            try {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                // The buffer goes back to the pool even if a read throws, so the pool does not
                // lose it.
                pool.returnBuf(buf);
            }
            // The bytes are decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }
}
