package com.obvadex.network.cache.stategy;

import com.obvadex.network.cache.model.CacheResult;
import com.obvadex.network.exception.ApiException;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.optimize.Observable;

import java.lang.reflect.Type;

/**
 * 策略的公共部分：读缓存、请求网络并写缓存。
 */
public abstract class BaseStrategy implements IStrategy {

    /**
     * The stored item under key, if younger than time seconds (negative: no limit). A miss is an
     * error, or nothing at all when needEmpty is set (any cache error then ends quietly).
     */
    <T> Observable<CacheResult<T>> loadCache(final CacheRequest request, final Type type, final String key, final long time, boolean needEmpty) {
        io.reactivex.Observable<CacheResult<T>> cache = io.reactivex.Observable.defer(() -> {
            T t = request.load(type, key, time);
            return t == null ? io.reactivex.Observable.<CacheResult<T>>error(new ApiException(ApiException.CACHE_MISS, "no cache: " + key))
                    : io.reactivex.Observable.just(new CacheResult<>(true, t));
        });
        return new Observable<>(needEmpty ? cache.onErrorResumeNext(io.reactivex.Observable.<CacheResult<T>>empty()) : cache);
    }

    /**
     * Each remote item is saved under key, then passed on as not from cache.
     */
    <T> Observable<CacheResult<T>> loadRemote(final CacheRequest request, final String key, Observable<T> source, boolean needEmpty) {
        io.reactivex.Observable<CacheResult<T>> remote = source.rx.map(t -> {
            request.save(key, t);
            return new CacheResult<>(false, t);
        });
        return new Observable<>(needEmpty ? remote.onErrorResumeNext(io.reactivex.Observable.<CacheResult<T>>empty()) : remote);
    }
}
