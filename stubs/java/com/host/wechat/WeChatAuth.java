package com.host.wechat;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stands in for the WeChat SDK's sign-in, which asks the user to authorize the app in WeChat and
 * hands back the user's open id (the first commit names no WeChat class; binding WeChat to the
 * account needs the id). Here the user always agrees: the callback gets this device's open id, one
 * per process, on the main thread.
 */
public final class WeChatAuth {

    private static final String OPEN_ID = "wx_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    public interface Callback {
        void onOpenId(String openId);
    }

    private WeChatAuth() {
    }

    public static String openId() {
        return OPEN_ID;
    }

    public static void authorize(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onOpenId(OPEN_ID));
    }
}
