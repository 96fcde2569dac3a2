/*
 * Records header names and values in one flat list, in the order they were added.
 */
package com.obvadex.optimize;

import java.util.ArrayList;
import java.util.List;

/**
 * OkHttp 的 Headers.Builder：add(name, value) 添加，字段 namesAndValues 为名、值交替的列表。
 */
public final class Headers {

    public static final class Builder {
        /**
         * An initial capacity of 20 holds 10 name-value pairs before the list grows.
         */
        public final List<String> namesAndValues = new ArrayList<>(20);

        public Builder add(String name, String value) {
            namesAndValues.add(name);
            // Only the value is trimmed: add("A", " x ") stores "A" then "x". A null value throws
            // on trim().
            namesAndValues.add(value.trim());
            return this;
        }
    }
}
