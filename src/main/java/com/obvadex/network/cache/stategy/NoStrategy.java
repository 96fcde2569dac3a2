package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.Function;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;

public class NoStrategy implements IStrategy {
    /**
     * @param cacheKey  cacheKey
     * @param cacheTime cacheTime[ --不使用缓存，此处的cacheTime无用]
     * @param source    数据源
     * @param type      type
     * @param <T>       <T>
     * @return Observable
     */
    @Override
    public <T> Observable<CacheResult<T>> execute(final CacheRequest request, String cacheKey, long cacheTime, Observable<T> source, Type type) {
        // Every source item is wrapped as a CacheResult with false as the flag. cacheKey,
        // cacheTime and type are not used, and no cache is read here.
        return source.map(new Function<T, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(T t) throws Exception {
                return new CacheResult<>(false, t);
            }
        });

    }

}
