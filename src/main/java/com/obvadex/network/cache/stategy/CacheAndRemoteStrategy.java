/*
 * Puts the cached result ahead of the remote result and drops any result that is null or has null
 * data. Unlike the distinct variant, it passes on both results even when their data is the same.
 */
package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.Predicate;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;

/**
 * 先加载缓存，再加载网络数据
 */
public final class CacheAndRemoteStrategy extends BaseStrategy {
    @Override
    public <T> Observable<CacheResult<T>> execute(final CacheRequest request, String cacheKey, long cacheTime, Observable<T> source, Type type) {
        Observable cache = loadCache(request, type, cacheKey, cacheTime, true);
        return Observable.concat(cache, loadRemote(request, cacheKey, source, false))
                .filter(new Predicate<CacheResult<T>>() {
                    @Override
                    public boolean test(CacheResult<T> cacheResult) throws Exception {
                        return cacheResult != null && cacheResult.data != null;
                    }

                })
                ;
    }
}
