/*
 * Instances hold no state, so every toJson call goes to the instance GsonUtils.getInstance()
 * returns.
 */
package com.obvadex.optimize;

import com.obvadex.lib.common.utils.GsonUtils;

/**
 * Gson：toJson(Object) 转为 JSON，用全应用共用的 Gson。
 */
public final class Gson {
    public String toJson(Object value) {
        return GsonUtils.getInstance().toJson(value);
    }
}
