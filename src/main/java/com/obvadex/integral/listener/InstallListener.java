package com.obvadex.integral.listener;

/**
 * 等一个应用装好、打开。PackageReceiver 在应用装好时叫 installComplete，
 * 在 /Android/data/包名 出现（应用打开过）时叫 appOpened。
 */
public interface InstallListener {

    /** 应用装好了。 */
    void installComplete(String packageName);

    /** 应用打开过了（/Android/data/包名 出现）。 */
    default void appOpened(String packageName) {
    }
}
