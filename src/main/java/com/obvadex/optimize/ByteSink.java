package com.obvadex.optimize;

/** okio 的 Sink：请求体写到这里。 */
public interface ByteSink extends okio.Sink {
}
