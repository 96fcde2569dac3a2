/*
 * Keeps downloadable-ad material parsed from JSON, keyed by ad request id, so later status
 * broadcasts can look it up. The map is concurrent, so puts and gets may come from different
 * threads, and a later put with the same id replaces the earlier bean.
 */
package com.obvadex.optimize;

import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.lib.common.utils.GsonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告 SDK 的下载类广告素材（metadata，一个试玩任务的 JSON），按广告请求 id 存着，
 * 之后的状态广播用它上报。
 */
public class AdDataCache {

    private static final AdDataCache INSTANCE = new AdDataCache();

    private final Map<String, IntegralDto.DataBean> beans = new ConcurrentHashMap<>();

    public static AdDataCache getInstance() {
        return INSTANCE;
    }

    public void putDataBean(String reqId, String json) {
        IntegralDto.DataBean bean = GsonUtils.getInstance().fromJson(json, IntegralDto.DataBean.class);
        // ConcurrentHashMap refuses null keys and values, so a null id or JSON that parses to
        // nothing is dropped.
        if (reqId != null && bean != null) {
            beans.put(reqId, bean);
        }
    }

    public IntegralDto.DataBean getDataBean(String reqId) {
        return reqId == null ? null : beans.get(reqId);
    }
}
