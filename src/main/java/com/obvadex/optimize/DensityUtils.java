/*
 * Screen metrics, dp conversion and app identity read from the running process. Methods without a
 * Context parameter resolve the Application through app(), so they work from code that has no
 * context at hand. Package data comes from the app's own PackageInfo, which is looked up again on
 * each call. Any lookup failure surfaces as IllegalStateException, not as a default value.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.obvadex.blindbox.BuildConfig;

/**
 * 屏幕尺寸、dp 换算和应用信息。不带 Context 的方法用当前进程的 Application，
 * 所以 dp2px 得到的是 {@link ScreenAdapter} 适配后的密度。
 */
public class DensityUtils {

    /** 没有渠道包信息时上报的渠道 */
    private static final String DEFAULT_CHANNEL = "official";

    /** 当前进程的 Application（ActivityThread.currentApplication）。 */
    public static Context app() {
        try {
            // Reflection on the static currentApplication method, called with a null receiver
            // because the method is static.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Every method built on app() throws this instead of returning a fallback.
            throw new IllegalStateException(e);
        }
    }

    /** 屏幕宽度，单位 px */
    public static int getScreenWidth(Context context) {
        // This reads the given context's resources, which can differ from the metrics seen through
        // app().
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    /** dp 转 px，四舍五入 */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28, and 1.5dp at density 3 gives 5.
        return (int) (dp * app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static String getChannel() {
        // The value is the fixed constant, whatever the installed package is.
        return DEFAULT_CHANNEL;
    }

    /** 应用标识，如 "xylpf"，配置地址里也用它 */
    public static String getAppKey() {
        // The value is fixed when the app is built.
        return BuildConfig.APP_IDENTIFICATION;
    }

    /** 应用名（application 的 label） */
    public static String getAppName() {
        Context app = app();
        // The label is resolved through the package manager from the app's resources.
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    /** 设备标识：ANDROID_ID */
    public static String getDeviceId() {
        // The value comes from system settings through the app's content resolver.
        return Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static PackageInfo packageInfo() {
        Context app = app();
        try {
            // Looks up this app's own package with no extra flags; versionCode and versionName are
            // both read from this result.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
