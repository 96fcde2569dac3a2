package com.obvadex.integral.listener;

/**
 * 等一个应用装好、打开。PackageReceiver 叫 onInstallComplete / onInstallFileFound，
 * 列表和礼包弹框各自覆写 installComplete 与 appOpened 或 installFailed（礼包弹框里它就是“已打开”）：
 * 每个名字交给下一个，实现者只覆写自己用的那个。
 */
public interface InstallListener {

    /** 应用装好了。 */
    void installComplete(String packageName);

    /** 应用打开过了（/Android/data/包名 出现）。 */
    default void appOpened(String packageName) {
        installFailed(packageName);
    }

    /** 礼包弹框的“已打开”。 */
    default void installFailed(String packageName) {
    }

    default void onInstallComplete(String packageName) {
        installComplete(packageName);
    }

    default void onInstallFileFound(String packageName) {
        appOpened(packageName);
    }
}
