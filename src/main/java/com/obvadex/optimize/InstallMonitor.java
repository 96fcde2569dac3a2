/*
 * Singleton that forwards each register call to AppMonitor's singleton, so the registration is
 * held there, not here.
 */
package com.obvadex.optimize;

import com.obvadex.integral.listener.InstallListener;

/**
 * {@link AppMonitor} 的别名。
 */
public class InstallMonitor {

    private static final InstallMonitor INSTANCE = new InstallMonitor();

    public static InstallMonitor getInstance() {
        return INSTANCE;
    }

    public void register(String packageName, InstallListener listener) {
        AppMonitor.getInstance().registerInstallListener(packageName, listener);
    }
}
