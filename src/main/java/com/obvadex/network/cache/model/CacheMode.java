/*
 * Lists the cache modes, each carrying the simple name of its strategy class.
 */
package com.obvadex.network.cache.model;

/**
 * 缓存模式：每个模式写着它的策略类名（com.obvadex.network.cache.stategy 下），请求时按类名反射创建。
 */
public enum CacheMode {
    /** 只走网络，不读不写缓存 */
    NO_CACHE("NoStrategy"),
    /** 先网络，失败时读缓存 */
    FIRSTREMOTE("FirstRemoteStrategy"),
    /** 先缓存，再网络 */
    FIRSTCACHE("FirstCacheStategy"),
    /** 只走网络，结果写入缓存 */
    ONLYREMOTE("OnlyRemoteStrategy"),
    /** 只读缓存 */
    ONLYCACHE("OnlyCacheStrategy"),
    /** 先缓存再网络，空数据不下发 */
    CACHEANDREMOTE("CacheAndRemoteStrategy"),
    /** 先缓存再网络，内容相同的不再下发 */
    CACHEANDREMOTEDISTINCT("CacheAndRemoteDistinctStrategy");

    /**
     * Spelled exactly as the class is named, e.g. FirstCacheStategy for FIRSTCACHE, since lookup
     * is by name.
     */
    private final String className;

    CacheMode(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
