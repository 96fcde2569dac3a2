package com.obvadex.optimize;

/**
 * {@link HttpCallback} 的别名。
 */
public abstract class ApiCallback<T> extends HttpCallback<T> {
}
