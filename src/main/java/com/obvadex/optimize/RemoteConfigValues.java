package com.obvadex.optimize;

/**
 * Static facade that only forwards to ConfigReader and ConfigDefaults. It adds no defaults, checks
 * or caching of its own.
 */
public final class RemoteConfigValues {
    public static final int getDefaultInt() {
        return ConfigDefaults.defaultInt();
    }

    public static final int getInt(String paramString, int defValue, int valueType, int priority) {
        return ConfigReader.readInt(paramString, defValue, valueType, priority);
    }

    public static final long getLong(String paramString, long defValue, long valueType, long priority) {
        return ConfigReader.readLong(paramString, defValue, valueType, priority);
    }

    public static final String getString(String paramString) {
        return ConfigDefaults.readString(paramString);
    }

    public static final boolean getBoolean(String paramString, boolean defValue) {
        return ConfigReader.readBoolean(paramString, defValue);
    }

    /**
     * Same as getInt, with the date base and date value passed on unchanged.
     */
    public static int getIntForKey(String paramString, int defValue, int valueType, int priority, int dateBaseOn, Object dateValue) {
        return ConfigReader.readIntWithFlags(paramString, defValue, valueType, priority, dateBaseOn, dateValue);
    }

    public static long getLongForKey(String paramString, long defValue, long valueType, long priority, int dateBaseOn, Object dateValue) {
        return ConfigReader.readLongWithFlags(paramString, defValue, valueType, priority, dateBaseOn, dateValue);
    }
}
