/*
 * Puts the remote stream first and the cache stream second, then keeps only the first result. The
 * cache result is reached only when the remote stream completes without emitting anything.
 */
package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class FirstRemoteStrategy extends BaseStrategy {
    /**
     * 先加载网络，再加载缓存[网络成功不加载缓存]
     */
    @Override
    public <T> Observable<CacheResult<T>> execute(CacheRequest request, String cacheKey, long cacheTime, Observable<T> source, Type type) {
        Observable cache = loadCache(request, type, cacheKey, cacheTime, true);
        return Observable.concatSources(
                Arrays.asList(new Observable[]{loadRemote(request, cacheKey, source, false), cache})).take(1L);
    }
}
