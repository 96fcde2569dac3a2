package com.host.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stands in for the WeChat sign-in SDK behind the login page (the app names no sign-in SDK;
 * its login module only lists the login layouts). Authorizing always succeeds: it answers, on the
 * main thread, the open id of this device's WeChat account, made once and kept in the app's
 * SharedPreferences file "wechat_auth", so the same device signs in as the same account.
 */
public final class WechatAuth {

    public interface Callback {
        void onAuthorized(String openId);
    }

    private WechatAuth() {
    }

    public static void authorize(Context context, Callback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("wechat_auth", Context.MODE_PRIVATE);
        String openId = prefs.getString("openId", null);
        if (openId == null) {
            openId = "wx-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("openId", openId).apply();
        }
        String id = openId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onAuthorized(id));
    }
}
