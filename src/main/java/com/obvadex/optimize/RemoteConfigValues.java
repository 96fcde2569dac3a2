/*
 * Static pass-through to ConfigReader and ConfigDefaults for typed configuration values. Each
 * method forwards its arguments unchanged and returns the callee's result.
 */
package com.obvadex.optimize;

public final class RemoteConfigValues {
    public static final int getDefaultInt() {
        // The default int and the plain string lookup come from ConfigDefaults, while reads that
        // take a fallback value go to ConfigReader.
        return ConfigDefaults.defaultInt();
    }

    public static final int getInt(String key, int defValue, int valueType, int priority) {
        return ConfigReader.readInt(key, defValue, valueType, priority);
    }

    public static final long getLong(String key, long defValue, long valueType, long priority) {
        return ConfigReader.readLong(key, defValue, valueType, priority);
    }

    public static final String getString(String key) {
        return ConfigDefaults.readString(key);
    }

    public static final boolean getBoolean(String key, boolean defValue) {
        return ConfigReader.readBoolean(key, defValue);
    }

    public static int getIntForKey(String key, int defValue, int valueType, int priority, int dateBaseOn, Object dateValue) {
        // These variants also pass dateBaseOn and dateValue on, going to the WithFlags readers.
        return ConfigReader.readIntWithFlags(key, defValue, valueType, priority, dateBaseOn, dateValue);
    }

    public static long getLongForKey(String key, long defValue, long valueType, long priority, int dateBaseOn, Object dateValue) {
        return ConfigReader.readLongWithFlags(key, defValue, valueType, priority, dateBaseOn, dateValue);
    }
}
