package com.obvadex.optimize;

import com.tencent.mmkv.MMKV;

/**
 * Same store as {@link MmkvHelper}; writes need no edit()/apply().
 */
public class SpHelper {

    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getStore() {
        return MmkvHelper.getInstance().getMMKV();
    }
}
