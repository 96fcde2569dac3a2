package com.obvadex.optimize;

import java.util.ArrayList;
import java.util.List;

/**
 * OkHttp 的 Headers.Builder（短名）：a(name, value) 添加，字段 a 为名、值交替的列表。
 */
public final class Headers {

    public static final class Builder {
        public final List<String> a = new ArrayList<>(20);

        public Builder a(String name, String value) {
            a.add(name);
            a.add(value.trim());
            return this;
        }
    }
}
