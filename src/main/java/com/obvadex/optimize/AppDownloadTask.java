/*
 * Adds download overloads. The one-argument form installs right after the download, and neither
 * overload passes a listener.
 */
package com.obvadex.optimize;

import com.obvadex.integral.bean.IntegralDto;

/**
 * {@link AppDownloader} 的别名；immInstall 为 false 时下载完不打开安装界面。
 */
public class AppDownloadTask extends AppDownloader {

    public void download(IntegralDto.DataBean bean, boolean immInstall) {
        download(bean, null, immInstall);
    }

    public void download(IntegralDto.DataBean bean) {
        download(bean, true);
    }
}
