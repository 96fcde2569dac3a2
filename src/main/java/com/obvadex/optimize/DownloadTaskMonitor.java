package com.obvadex.optimize;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** FileDownloader 的 IThreadPoolMonitor：正在跑的下载任务。 */
public interface DownloadTaskMonitor {
    /** 这个任务正在下载。 */
    boolean isTracking(FileDownloadModel model);

    /** 另一个（id 不是 excludeId 的）正在跑的任务用着同一路径时返回它的 id，否则 0。 */
    int findConflictingId(String path, int excludeId);
}
