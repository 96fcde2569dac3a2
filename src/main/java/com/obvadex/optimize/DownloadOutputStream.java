package com.obvadex.optimize;

/** FileDownloader 的 FileDownloadOutputStream。 */
public interface DownloadOutputStream extends com.liulishuo.filedownloader.stream.FileDownloadOutputStream {
}
