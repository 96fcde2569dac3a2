package com.obvadex.optimize;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录。
 */
public final class StorageUtil {

    /** The app's cache directory's sub-directory name, e.g. .../cache/volley. */
    public static String getDiskCacheDir(Context context, String name) {
        return new File(context.getCacheDir(), name).getPath();
    }
}
