/*
 * Puts the cached result ahead of the remote result, drops any result whose data is null, then
 * drops any later result whose data text matches an earlier one. When the cache and the remote
 * return the same content, the subscriber gets it only once, from the cache.
 */
package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.Function;
import com.obvadex.optimize.Predicate;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;

import okio.ByteString;

/**
 * <p> 先加载缓存 再加载网络数据[不重复处理] </p>
 */
public final class CacheAndRemoteDistinctStrategy extends BaseStrategy {


  @Override
  public <T> Observable<CacheResult<T>> execute(final CacheRequest request,
      String cacheKey, long cacheTime, Observable<T> source, Type type) {
    //先获取本地缓存数据
    Observable localObservable = Observable.concat(loadCache(request, type, cacheKey, cacheTime, true),
        loadRemote(request, cacheKey, source, false))
        .filter(new Predicate<CacheResult<T>>() {
          @Override
          public boolean test(CacheResult<T> cacheResult) throws Exception {
            return cacheResult != null && cacheResult.data != null;
          }
        });
    // 以数据内容的md5作为去重依据
    return localObservable.distinct(new Function<CacheResult<T>, String>() {
        @Override public String apply(CacheResult<T> tCacheResult)
            throws Exception {
          // The key is the MD5 hex of data.toString() in the platform's default charset, so
          // deduplication works only if the data's toString reflects its content.
          return ByteString.of(tCacheResult.data.toString().getBytes()).md5().hex();
        }
    });
  }



}
