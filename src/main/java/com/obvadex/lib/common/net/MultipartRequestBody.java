/*
 * Wraps a multipart body so that writing it also reports progress. Each chunk passed to the sink
 * adds to a running count, which goes to listener.onProgress together with the total length.
 */
package com.obvadex.lib.common.net;

import com.obvadex.optimize.MultipartBody;
import com.obvadex.optimize.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传用的 multipart 请求体：写出时把已发送的字节数报给 listener.onProgress。
 */
public class MultipartRequestBody extends RequestBody {

    public MultipartRequestBody(final MultipartBody body, final HttpResultListener listener) {
        super(new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                return body.real.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.real.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Read once before writing; under OkHttp's contract it is -1 when the length is
                // unknown.
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Written first and counted after, so the reported number never runs ahead
                        // of what the sink accepted.
                        super.write(source, byteCount);
                        written += byteCount;
                        listener.onProgress(written, total);
                    }
                });
                body.real.writeTo(counting);
                // Pushes out what is still buffered in front of the counting sink; without it the
                // last bytes would be neither written nor reported.
                counting.flush();
            }
        });
    }
}
