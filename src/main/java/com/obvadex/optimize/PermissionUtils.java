/*
 * Checks runtime permissions. If all are held it runs the granted action at once; otherwise it
 * asks the user for only the missing ones under one fixed request code.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限。
 */
public class PermissionUtils {

    /** 请求码；页面在 onRequestPermissionsResult 里用 AdMidController.ifCanLoadAd 认它。 */
    public static final int REQUEST_CODE = 10024;

    public static class Requester {

        /**
         * 都已授予时立即运行 granted；否则向用户申请缺少的权限（请求码 {@link #REQUEST_CODE}），
         * 结果交给页面的 onRequestPermissionsResult。
         */
        public static void checkAndRequest(Activity activity, String[] permissions, Runnable granted) {
            List<String> missing = new ArrayList<>();
            // Only denied permissions are collected, so after a partial grant the user is asked
            // just for the rest. An empty array counts as all granted, and the action runs.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                granted.run();
            } else {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }
        }
    }
}
