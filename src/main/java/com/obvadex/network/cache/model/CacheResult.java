/*
 * Pairs one emitted value with a flag telling cache apart from network.
 */
package com.obvadex.network.cache.model;

/**
 * 策略下发的一项结果：数据及它是否来自缓存。
 */
public class CacheResult<T> {
    public boolean isFromCache;
    public T data;

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }
}
