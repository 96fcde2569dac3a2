/*
 * Holds static checks run before a download proceeds. Each check tests one condition: the target
 * file already exists, the model is already tracked, or the target path is used by another task.
 * When the condition holds, the check posts a matching snapshot to the SnapshotFlow singleton and
 * returns true so the caller can stop; false means nothing was posted. The class also keeps a
 * process-wide Context and declares small callback interfaces for creating files, checking names,
 * paths and sizes, supplying the database and opening output streams.
 */
package com.obvadex.optimize;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadFileChecker {
    /**
     * SuppressLint silences the warning about a static Context field; nothing here limits which
     * Context is stored or clears it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean checkExistingFile(int id, String targetFilePath,
                                            boolean isNeedTransmitToMainThread,
                                            boolean isSyncCallback) {
        // When delivery must go through the main thread, this check is skipped entirely and
        // returns false without touching the file system.
        if (isNeedTransmitToMainThread) {
            return false;
        }

        // A null path also yields false. An existing file posts a file snapshot carrying
        // isSyncCallback and returns true.
        if (targetFilePath != null) {
            final File file = new File(targetFilePath);
            final boolean targetFileExist = file.exists();
            if (targetFileExist) {
                SnapshotFlow.getInstance().post(SnapshotFactory
                        .createFileSnapshot(id, file, isSyncCallback));
                return true;
            }
        }

        return false;
    }

    public static boolean checkDownloadedModel(int id,
                                               FileDownloadModel model,
                                               DownloadTaskMonitor fileIdModelFinder,
                                               boolean isSync) {
        // Only a model the monitor is tracking is reported. Its getSoFar() and getTotal() values are
        // passed into the snapshot unchanged.
        if (fileIdModelFinder.isTracking(model)) {
            SnapshotFlow.getInstance().post(SnapshotFactory
                    .createModelSnapshot(id, model.getSoFar(), model.getTotal(),
                            isSync));
            return true;
        }

        return false;
    }

    public static boolean checkPathConflict(int id,
                                            long soFarBytes,
                                            String targetFilePath,
                                            String tempFilePath,
                                            DownloadTaskMonitor fileIdModelFinder) {
        // A conflict is looked up only when both the temp path and the target path are non-null;
        // otherwise the method returns false.
        if (tempFilePath != null && targetFilePath != null) {
            // A non-zero result is the id of another task using the same target path.
            final int conflictId = fileIdModelFinder
                    .findConflictingId(targetFilePath, id);
            if (conflictId != 0) {
                final Throwable ex = new PathConflictException(conflictId,
                        targetFilePath, tempFilePath);
                // The error snapshot carries soFarBytes together with a PathConflictException
                // naming the other task's id and both paths.
                SnapshotFlow.getInstance().post(SnapshotFactory
                        .createErrorSnapshot(id, soFarBytes, ex));
                return true;
            }
        }

        return false;
    }

    public interface FileCreator {
        DownloadConnection createFile(String path) throws IOException;
    }

    public interface PathChecker {
        int checkName(String url, String path, boolean isTransmitToMainThread);

        int checkPath(int id, String url, String path, boolean isTransmitToMainThread);
    }

    public interface SizeChecker {
        int checkSize(int id, String targetFilePath, String tempFilePath, long totalBytes);
    }

    public interface ModelSource {
        DownloadDatabase getModel();
    }

    public interface FileAccessor {
        DownloadOutputStream openFile(File file) throws IOException;

        boolean isOpen();
    }
}
