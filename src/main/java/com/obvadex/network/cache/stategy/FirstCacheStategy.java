/*
 * Puts the cached result ahead of the remote result. Unlike CacheAndRemoteStrategy, it keeps
 * results whose data is null.
 */
package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;

public final class FirstCacheStategy extends BaseStrategy {
    /* 先加载本地缓存，再加载网络
   */
    @Override
    public <T> Observable<CacheResult<T>> execute(CacheRequest request, String cacheKey, long cacheTime, Observable<T> source, Type type) {
        Observable cache = loadCache(request, type, cacheKey, cacheTime, true);
        return cache.concatWith(loadRemote(request, cacheKey, source, false));
    }
}
