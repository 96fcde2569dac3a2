/*
 * Keeps one shared Gson behind a singleton, and adds a JSON shape check and a parse into a generic
 * result type.
 */
package com.obvadex.lib.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.obvadex.lib.common.net.HttpResult;

import java.lang.reflect.Type;

/**
 * 全应用共用的一个 Gson。
 */
public final class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();

    /**
     * A Gson instance can be shared across threads, so one is enough.
     */
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** True for a JSON object or array. */
    public boolean isJson(String text) {
        try {
            // Parse errors are caught below, so plain text or broken JSON gives false; a lone
            // number or string is neither an object nor an array, so it gives false too.
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Parses json as resultClass&lt;type&gt;, e.g. HttpResult&lt;BalanceBean&gt;.
     */
    public HttpResult fromJsonToCommon(String json, Class<?> resultClass, Type type) {
        return gson.fromJson(json, TypeToken.getParameterized(resultClass, type).getType());
    }
}
