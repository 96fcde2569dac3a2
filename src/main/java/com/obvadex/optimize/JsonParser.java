package com.obvadex.optimize;

import com.google.gson.JsonElement;

/**
 * Gson 的 JsonParser：parse(String) 解析；JSON 对象得到 {@link JsonObject}，其余为 Gson 的 JsonElement。
 */
public final class JsonParser {
    public Object parse(String json) {
        JsonElement element = com.google.gson.JsonParser.parseString(json);
        return element.isJsonObject() ? new JsonObject(element.getAsJsonObject()) : element;
    }
}
