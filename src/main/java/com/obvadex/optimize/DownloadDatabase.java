package com.obvadex.optimize;

/** FileDownloader 的 FileDownloadDatabase。 */
public interface DownloadDatabase extends com.liulishuo.filedownloader.database.FileDownloadDatabase {
}
