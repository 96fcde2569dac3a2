package com.obvadex.optimize;

import com.tencent.mmkv.MMKV;

/**
 * 键值存储：app 的唯一 MMKV 入口。MmkvManager、SpHelper、ParamsBuilder、SPUtil 都读写这同一个存储。
 * MMKV.initialize(context) must have run (Application.onCreate).
 */
public class MmkvHelper {

    private static final MmkvHelper INSTANCE = new MmkvHelper();

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }

    public MMKV getMmkv() {
        return getMMKV();
    }
}
