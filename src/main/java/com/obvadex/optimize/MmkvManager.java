/*
 * Second singleton entry to the store: getMmkv asks MmkvHelper on each call, so both hand out
 * MMKV's default instance.
 */
package com.obvadex.optimize;

import com.tencent.mmkv.MMKV;

/**
 * Same store as {@link MmkvHelper}.
 */
public class MmkvManager {

    private static final MmkvManager INSTANCE = new MmkvManager();

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        return MmkvHelper.getInstance().getMMKV();
    }
}
