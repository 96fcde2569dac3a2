/*
 * Watches package broadcasts so that installs started by the download flow can be followed up. On
 * a package-added broadcast, it deletes the recorded APK and calls the package's install listener.
 * It then queues the package name and starts a background poll. The poll reports the app as opened
 * once its external data directory appears. The pending list is shared between the broadcast
 * handler and the polling task.
 */
package com.obvadex.integral.receive;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obvadex.optimize.DownloadRecordManager;
import com.obvadex.optimize.LogUtils;
import com.obvadex.optimize.ThreadPoolManager;
import com.obvadex.integral.listener.InstallListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageReceiver extends BroadcastReceiver {

    public List<String> pendingPackages = new ArrayList<>();

    /**
     * Each call submits a new polling task to the shared pool. The task wakes every 300 ms and
     * stops when the pending list empties or 50 s have passed, whichever comes first.
     */
    @SuppressLint("SdCardPath")
    public final void startObserver() {
        ThreadPoolManager.getInstance().execute(() -> {
            long startTime = System.currentTimeMillis();
            LogUtils.log("integralLog", " --- startObserver: ");
            do {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 50s 最长查询
                if (System.currentTimeMillis() - startTime > (100 * 500)){
                    return;
                }
                try {
                    Iterator<String> iterator = pendingPackages.iterator();
                    while (iterator.hasNext()) {
                        String packageName = iterator.next();
                        // The appearance of the package's directory under external `Android/data`
                        // is taken as the sign that the app has been opened. The name is removed
                        // only after that, so it is reported once.
                        if (new File("/mnt/sdcard/Android/data/" + packageName).exists()){
                            InstallListener installListener = DownloadRecordManager.getInstance().getListener(packageName);
                            if (installListener != null) {
                                installListener.appOpened(packageName);
                            }
                            iterator.remove();
                        }
                    }
                } catch (Exception e) {
                }
            } while (pendingPackages.size() != 0);
        });

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Only package additions are handled. The replaced and removed branches do nothing.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            Uri data = intent.getData();
            // For a package broadcast, the data URI is `package:<name>`, so the scheme-specific
            // part is the package name.
            String packageName = data.getSchemeSpecificPart();
            //清理安装包
            String apkPath = DownloadRecordManager.getInstance().getApkPath(packageName);
            if (!TextUtils.isEmpty(apkPath)) {
                File file = new File(apkPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            LogUtils.log("integralLog", " installComplete: " + packageName);
            // 回调安装完成
            InstallListener listener = DownloadRecordManager.getInstance().getListener(packageName);
            // Only packages with a registered listener are queued and polled. Any other newly
            // installed app is only logged.
            if (listener != null) {
                LogUtils.log("integralLog", " installComplete callBack");
                listener.installComplete(packageName);
                pendingPackages.add(packageName);
                startObserver();
            }
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            //代表这个包名的应用更新了  卸载重装 覆盖安装
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            //代表卸载应用操作执行了
        }
    }
}
