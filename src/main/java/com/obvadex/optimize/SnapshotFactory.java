/*
 * Static wrappers, one per snapshot kind, each a direct call to MessageSnapshotTaker. The private
 * constructor stops instantiation.
 */
package com.obvadex.optimize;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;

/** FileDownloader 的 MessageSnapshotTaker：造下载状态快照。 */
public final class SnapshotFactory {
    private SnapshotFactory() {
    }

    /** 目标文件已在：直接完成，沿用旧文件。 */
    public static MessageSnapshot createFileSnapshot(int id, File file, boolean flowDirectly) {
        return MessageSnapshotTaker.catchCanReusedOldFile(id, file, flowDirectly);
    }

    /** 同一任务已在下载：提醒（warn）。 */
    public static MessageSnapshot createModelSnapshot(int id, long soFar, long total, boolean flowDirectly) {
        return MessageSnapshotTaker.catchWarn(id, soFar, total, flowDirectly);
    }

    /**
     * Carries the bytes done so far and the cause. Unlike the other two, it takes no total and no
     * flowDirectly flag.
     */
    public static MessageSnapshot createErrorSnapshot(int id, long soFar, Throwable error) {
        return MessageSnapshotTaker.catchException(id, soFar, error);
    }
}
