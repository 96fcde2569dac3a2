package com.obvadex.optimize;

/**
 * {@link CacheableRequest} 的别名（GetRequest 与 PostRequest 都是它）。
 */
public abstract class RequestBuilder<R extends RequestBuilder<R>> extends CacheableRequest<R> {
}
