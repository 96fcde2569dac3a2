/*
 * Forwards an install listener for a package name to DownloadRecordManager, where PackageReceiver
 * later finds it. The class keeps no state of its own.
 */
package com.obvadex.optimize;

import com.obvadex.integral.listener.InstallListener;

/**
 * 等一个应用装好、打开：把 listener 登记到 {@link DownloadRecordManager}，PackageReceiver 从那里取。
 * InstallMonitor 是它的别名。
 */
public class AppMonitor {

    private static final AppMonitor INSTANCE = new AppMonitor();

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public void registerInstallListener(String packageName, InstallListener listener) {
        DownloadRecordManager.getInstance().registerListener(packageName, listener);
    }
}
