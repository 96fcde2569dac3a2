/*
 * Keeps the latest remote config as a static, thread-safe map of strings and parses a value on
 * each read. update merges a JSON object into the map, so keys missing from a later update keep
 * their old values. value is the single lookup that every typed reader uses. Nothing clears the
 * map, so reads made before any update return the caller's default.
 */
package com.obvadex.optimize;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 远程配置：最近一次配置下发（配置规则的 values）的键值，按调用的类型读出；没有或读不成该类型时给默认值。
 * valueType、priority 与日期参数是配置 SDK 调用形状的一部分，这里的取值不看它们。
 */
public final class ConfigReader {
    /**
     * Every value is stored as text, and each read parses it again.
     */
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private ConfigReader() {
    }

    /** 用下发的配置（JSON 对象）更新；同名键被覆盖。 */
    public static void update(JSONObject values) {
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // String.valueOf turns each JSON value into text, e.g. 5 becomes "5" and true becomes
            // "true"; a JSON null becomes "null", which later fails to parse and falls back to the
            // default.
            VALUES.put(key, String.valueOf(values.opt(key)));
        }
    }

    static String value(String key) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return key == null ? null : VALUES.get(key);
    }

    public static int readInt(String key, int defValue, int valueType, int priority) {
        String value = value(key);
        try {
            // trim lets " 12 " parse as 12; "12.5", "" or "abc" throw NumberFormatException and
            // return defValue.
            return value == null ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long readLong(String key, long defValue, long valueType, long priority) {
        String value = value(key);
        try {
            // Same rule as readInt, but for values outside the int range.
            return value == null ? defValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** "true"/"false"（不分大小写）；"1"/"0" 亦可。 */
    public static boolean readBoolean(String key, boolean defValue) {
        String value = value(key);
        if (value == null) {
            return defValue;
        }
        value = value.trim();
        // The numeric forms are compared exactly, so " 1 " matches only after trim and "01" gives
        // defValue.
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return defValue;
    }

    public static int readIntWithFlags(String key, int defValue, int valueType, int priority, int dateBaseOn, Object dateValue) {
        // Delegates, so the flagged form returns exactly what readInt would.
        return readInt(key, defValue, valueType, priority);
    }

    public static long readLongWithFlags(String key, long defValue, long valueType, long priority, int dateBaseOn, Object dateValue) {
        return readLong(key, defValue, valueType, priority);
    }
}
