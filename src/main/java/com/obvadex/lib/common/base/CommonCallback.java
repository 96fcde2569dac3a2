/*
 * Hands a single result value back to the caller.
 */
package com.obvadex.lib.common.base;

/**
 * 单值回调；请求失败时给 null。
 */
public interface CommonCallback<T> {
    void callback(T value);
}
