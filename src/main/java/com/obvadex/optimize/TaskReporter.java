/*
 * Passes all thirteen ad status arguments through to reportAdStatus unchanged and in the same
 * order. Callers must keep the exact positions, since several neighbouring parameters share the
 * int or String type.
 */
package com.obvadex.optimize;

/**
 * {@link AdStatusManager} 的别名。
 */
public class TaskReporter {
    public static void report(String pkg, String name, String downloadUrl, String deepLink, String icon,
                              int status, int adAction, String title, String content, int appAction,
                              String adType, String adId, int materialType) {
        AdStatusManager.reportAdStatus(pkg, name, downloadUrl, deepLink, icon, status, adAction, title, content,
                appAction, adType, adId, materialType);
    }
}
