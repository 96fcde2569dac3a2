package com.obvadex.network.cache.stategy;

import com.obvadex.optimize.Observable;
import com.obvadex.optimize.CacheRequest;
import com.obvadex.network.cache.model.CacheResult;

import java.lang.reflect.Type;

/**
 * 暴露当前策略中的处理方式。
 */
public interface IStrategy {
    /**
     * 执行策略
     *
     * @param cacheKey  缓存key
     * @param cacheTime 缓存时间
     * @param source    数据源
     * @param type      类型
     * @param <T>       <T>
     * @return Observable
     */
    <T> Observable<CacheResult<T>> execute(CacheRequest request, String cacheKey, long cacheTime, Observable<T> source, Type type);
}
