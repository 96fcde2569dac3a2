/*
 * Callbacks for one DownloadManager run: progress arrives only when the whole percent changes,
 * then at most one of complete or error.
 */
package com.obvadex.common.download;

/**
 * 一次下载的进度与结果，在主线程上。
 */
public interface DownloadListener {
    /**
     * file is the absolute path of the saved package.
     */
    void downloadComplete(String downloadUrl, String file);

    /**
     * Receives the exception message, or the text "null" when the exception had none.
     */
    void downloadError(String errorMsg);

    /** 百分比 0..100。 */
    void updateProgress(int progress);
}
