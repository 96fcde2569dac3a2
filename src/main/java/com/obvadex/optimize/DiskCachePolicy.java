/*
 * Exposes Glide's ALL disk cache strategy as a constant; the class cannot be instantiated.
 */
package com.obvadex.optimize;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** 磁盘缓存策略（Glide 的 DiskCacheStrategy） */
public final class DiskCachePolicy {

    /**
     * Glide caches both the source data and the decoded, transformed resource on disk.
     */
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;

    private DiskCachePolicy() {
    }
}
