package com.obvadex.optimize;

/**
 * {@link BaseRequest} 的别名（GetRequest 与 PostRequest 都是它）。
 */
public abstract class BaseHttpRequest<R extends BaseHttpRequest<R>> extends BaseRequest<R> {
}
