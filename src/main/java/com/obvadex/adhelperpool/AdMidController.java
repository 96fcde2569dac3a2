/*
 * Gates reward-video loading behind a permission check that a remote switch in
 * PermissionLockHelper turns on or off. When the switch is on, loadRewardVideo hands
 * PermissionUtils the phone-state permission and passes the load as its follow-up callback. When
 * the switch is off, it loads at once. ifCanLoadAd lets the caller judge a permission result
 * afterwards.
 */
package com.obvadex.adhelperpool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.obvadex.optimize.PermissionUtils;
import com.obvadex.adhelperpool.imp.ResultCallBack;

import java.lang.ref.WeakReference;

/**
 * 加载激励视频前的权限检查
 */
public class AdMidController {
    public int type;
    public int reward;
    public int taskId;
    public String onEventData;
    public String[] permissionList = new String[]{Manifest.permission.READ_PHONE_STATE};
    public WeakReference<Activity> baseActivity;

    public static class Holder {
        /**
         * Holder idiom: the instance is created when getInstance first touches Holder.
         */
        public static AdMidController INSTANCE = new AdMidController();
    }

    public static AdMidController getInstance() {
        return Holder.INSTANCE;
    }

    public void loadRewardVideo(Activity activity, ResultCallBack resultCallBack) {
        if (activity == null) {
            return;
        }
        // Held weakly: this singleton outlives the activity.
        baseActivity = new WeakReference<>(activity);
        // GetPermissionLock sets this switch when it gets a successful response.
        if (PermissionLockHelper.getInstance().getPermissionLock()) {
            PermissionUtils.Requester.checkAndRequest(activity, permissionList, () -> {
                if (resultCallBack != null) {
                    resultCallBack.loadRewardVideo();
                }
            });
        } else {
            if (resultCallBack != null) {
                resultCallBack.loadRewardVideo();
            }
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty results array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public boolean ifCanLoadAd(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is true only when the code matches, nothing was denied and the first
        // permission is READ_PHONE_STATE. For example, a matching code with {READ_PHONE_STATE} and
        // {GRANTED} gives true. An empty permissions array gives false, even though an empty
        // results array passes the check.
        if (requestCode == PermissionUtils.REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            if (permissions.length == 0) {
                return false;
            } else {
                return permissions[0].equals(Manifest.permission.READ_PHONE_STATE);
            }
        }
        return false;
    }
}
