package com.obvadex.lib.common.utils;

import java.util.Collection;

public final class ListUtils {

    /** True for null or no elements. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
