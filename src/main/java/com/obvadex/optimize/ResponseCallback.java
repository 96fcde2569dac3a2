package com.obvadex.optimize;

/**
 * {@link HttpCallback} 的别名。
 */
public abstract class ResponseCallback<T> extends HttpCallback<T> {
}
