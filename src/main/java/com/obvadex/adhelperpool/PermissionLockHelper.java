/*
 * Single shared instance that reads and writes one boolean switch in MMKV under a fixed key.
 */
package com.obvadex.adhelperpool;

import com.obvadex.optimize.MmkvHelper;

/**
 * 权限开关（服务端规则 permissionConfig 的 permissionopen）：开着时播放激励视频前先申请
 * READ_PHONE_STATE。存在 MMKV 里，下次启动在拉到新规则之前沿用上次的值。
 */
public class PermissionLockHelper {

    private static final String KEY = "key_permission_lock";
    private static final PermissionLockHelper INSTANCE = new PermissionLockHelper();

    public static PermissionLockHelper getInstance() {
        return INSTANCE;
    }

    public boolean getPermissionLock() {
        // Returns false until a value has been stored.
        return MmkvHelper.getInstance().getMMKV().getBoolean(KEY, false);
    }

    public void setPermissionLock(boolean lock) {
        // Writes to MMKV at once, so the value outlives the process.
        MmkvHelper.getInstance().getMMKV().encode(KEY, lock);
    }
}
