/*
 * The API 19 check is needed because WebView debugging control first exists at KitKat. The flag
 * test makes debugging follow the application's debuggable bit.
 */
package com.obvadex.optimize;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

/**
 * Web 模块初始化：网页调试只在可调试的包里打开。
 */
public class WebSdkInitializer {

    public static void init(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (application.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }
}
