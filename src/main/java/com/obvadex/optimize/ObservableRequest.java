package com.obvadex.optimize;

/**
 * {@link RequestBuilder} 的别名（GetRequest 与 PostRequest 都是它）。
 */
public abstract class ObservableRequest<R extends ObservableRequest<R>> extends RequestBuilder<R> {
}
