/*
 * Decides whether the app may draw overlay windows and picks the check by Android version. Below
 * API 23 it queries AppOpsManager by reflection. From 23 on it asks Settings.canDrawOverlays,
 * except on API 26, where it tries to add an empty overlay view. Each probe turns any exception
 * into false instead of throwing.
 */
package com.obvadex.optimize;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

public class OverlayPermissionUtil {
    /**
     * AppOpsManager:检查OP
     */
    public static boolean checkOverlayByAppOps(Context context) {
        int flag ;
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is looked up by reflection, so a failure to find it, to invoke it or to cast
            // its result lands in the catch and reports no permission.
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // 24 is the OP_SYSTEM_ALERT_WINDOW operation code
            flag = (Integer) method.invoke(manager, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
        } catch (Exception e) {
            return false;
        }
        // Only MODE_ALLOWED counts; every other mode the call returns gives false.
        return flag == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * WindowManager:检查通过WindowManager来添加view是否能够成功添加
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean checkOverlayByWindow(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Without a window service the probe cannot run, so permission is reported as absent.
            if (windowManager == null) return false;
            View toastView = new View(context);
            WindowManager.LayoutParams params;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and later use TYPE_APPLICATION_OVERLAY, and older releases use
                // TYPE_SYSTEM_ALERT; the zero-by-zero size keeps the probe invisible.
                params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 24, PixelFormat.TRANSPARENT);
            } else {
                params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, 24, PixelFormat.TRANSPARENT);
            }

            toastView.setLayoutParams(params);
            // If addView throws, the catch reports false; if it returns, the view is removed at
            // once so the probe window does not stay attached.
            windowManager.addView(toastView, params);
            windowManager.removeView(toastView);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否有悬浮窗权限
     */
    public static boolean canDrawOverlays(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 26 is tested first and uses the window probe; every other version from 23 up falls
        // through to the Settings call.
        if (sdkInt == Build.VERSION_CODES.O) {
            return checkOverlayByWindow(context);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkOverlayByAppOps(context);
        }
    }
}
