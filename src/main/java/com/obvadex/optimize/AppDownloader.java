/*
 * Starts a DownloadManager for a trial-task app from the bean's package name and download url,
 * using the application context.
 */
package com.obvadex.optimize;

import com.obvadex.common.download.DownloadListener;
import com.obvadex.common.download.DownloadManager;
import com.obvadex.integral.bean.IntegralDto;

/**
 * 下载试玩任务的应用（{@link DownloadManager}），下载完打开安装界面。startDownload 与 download 同义；
 * AppDownloadTask 是它的别名。
 */
public class AppDownloader {

    public void startDownload(IntegralDto.DataBean bean, DownloadListener listener) {
        download(bean, listener);
    }

    public void download(IntegralDto.DataBean bean, DownloadListener listener) {
        download(bean, listener, true);
    }

    void download(IntegralDto.DataBean bean, DownloadListener listener, boolean immInstall) {
        // bean must not be null. Its pkg and downloadUrl go to DownloadManager unchecked, and
        // listener may be null.
        new DownloadManager(AppContext.get(), bean.pkg, bean.downloadUrl, listener).setImmInstall(immInstall).start();
    }
}
