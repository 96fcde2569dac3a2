/*
 * Static shortcut that passes an installed-package check straight to AppInstallUtils.isInstalled.
 */
package com.obvadex.optimize;

/**
 * {@link AppInstallUtils} 的别名。
 */
public class PackageUtils {
    public static boolean isAppInstalled(String packageName) {
        return AppInstallUtils.isInstalled(packageName);
    }
}
