/*
 * Fetches the ad config rules on each init call, bypassing the cache, and copies every numeric
 * entry into MMKV under its own key.
 */
package com.obvadex.optimize;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.network.cache.model.CacheMode;

import java.util.Map;

/**
 * 拉取广告配置规则（{@link AdConfigUrlProvider}），把其中的数值（如 key_switch_tab_num、
 * key_closebtn_delay_time、key_closebtn_and_ad_diff_time，时间单位毫秒）按原名存进 MMKV，
 * 各页面用 decodeInt 读取；拉取失败时保留上次的值。
 */
public class AdInitHelper {

    private static final AdInitHelper INSTANCE = new AdInitHelper();

    public static AdInitHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // NO_CACHE forces a network fetch, so the stored values come from the current rules rather
        // than a cached reply.
        HttpManager.get(new AdConfigUrlProvider().buildAdConfigUrl()).setCacheMode(CacheMode.NO_CACHE)
                .execute(new RequestCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject config) {
                        for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                            JsonElement value = entry.getValue();
                            // Strings, booleans, arrays, objects and nulls are skipped. Numbers
                            // are stored as int, so a fractional value such as 1.5 is stored as 1.
                            // Keys missing from the reply keep their earlier values.
                            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                                MmkvHelper.getInstance().getMMKV().encode(entry.getKey(), value.getAsInt());
                            }
                        }
                    }
                });
    }
}
