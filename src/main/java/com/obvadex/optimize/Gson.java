package com.obvadex.optimize;

import com.obvadex.lib.common.utils.GsonUtils;

/**
 * Gson（短名）：a(Object) 转为 JSON，用全应用共用的 Gson。
 */
public final class Gson {
    public String a(Object value) {
        return GsonUtils.getInstance().toJson(value);
    }
}
