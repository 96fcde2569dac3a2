package com.obvadex.optimize;

/** FileDownloader 的 FileDownloadConnection。 */
public interface DownloadConnection extends com.liulishuo.filedownloader.connection.FileDownloadConnection {
}
