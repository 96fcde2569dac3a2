/*
 * Checks for, opens and launches other apps from the application context. When an activity cannot
 * start, the failure is logged instead of thrown.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 别的应用：是否已安装、用 deep link 打开、按包名启动。AppLauncher、AppInstallChecker、
 * AppUtils、PackageUtils 是它的别名。
 */
public class AppInstallUtils {

    public static boolean isInstalled(String packageName) {
        // Null or empty names are reported as not installed without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            AppContext.get().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openDeepLink(String deepLink) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
    }

    public static void launchApp(String packageName) {
        // The intent is null when the package is absent or has no launcher activity, and then
        // nothing happens.
        Intent intent = AppContext.get().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            start(intent);
        }
    }

    private static void start(Intent intent) {
        Context context = AppContext.get();
        try {
            // The application context is not an activity, so starting from it needs
            // FLAG_ACTIVITY_NEW_TASK. Any failure, such as no app handling the intent, is logged
            // and swallowed.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
