/*
 * Returns only the remote stream built from source; the cacheTime argument is not passed on.
 */
package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;

public final class OnlyRemoteStrategy extends BaseStrategy {

    /**
     * 直接读取网络
     */
    @Override
    public <T> Observable<CacheResult<T>> execute(CacheRequest request, String cacheKey, long cacheTime, Observable<T> source, Type type) {
        return loadRemote(request, cacheKey, source, false);
    }
}
