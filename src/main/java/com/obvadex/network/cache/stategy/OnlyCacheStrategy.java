/*
 * Returns only the cache stream; the source Observable is never subscribed here.
 */
package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;

public final class OnlyCacheStrategy extends BaseStrategy {
    /* 只读取缓存数据
   */
    @Override
    public <T> Observable<CacheResult<T>> execute(CacheRequest request, String cacheKey, long cacheTime, Observable<T> source, Type type) {
        return  loadCache(request, type, cacheKey, cacheTime, false);
    }
}
