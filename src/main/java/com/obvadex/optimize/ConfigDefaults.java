/*
 * Static fallbacks for remote config reads, so callers get non-null values; the class cannot be
 * instantiated.
 */
package com.obvadex.optimize;

/** 远程配置的缺省：没有整数值时用 0，没有字符串值时用 ""。 */
public final class ConfigDefaults {
    private ConfigDefaults() {
    }

    public static int defaultInt() {
        return 0;
    }

    /**
     * A null key also gives the empty string, because ConfigReader.value returns null for it.
     */
    public static String readString(String key) {
        String value = ConfigReader.value(key);
        return value == null ? "" : value;
    }
}
