package com.obvadex.optimize;

/**
 * {@link BaseHttpRequest} 的别名（GetRequest 与 PostRequest 都是它）。
 */
public abstract class CacheableRequest<R extends CacheableRequest<R>> extends BaseHttpRequest<R> {
}
