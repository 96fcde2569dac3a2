/*
 * start() claims the URL in DownloadRecordManager and then runs download() on the shared thread
 * pool. The body streams into a .part file that is renamed to its final name only after the stream
 * ends. Both outcomes are posted to the main handler, which first updates the record
 * (downloadComplete or downloadEnded) and then calls the listener.
 */
package com.obvadex.common.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.optimize.DownloadRecordManager;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载一个应用的安装包到 files/apk/（经应用唯一的 OkHttp 客户端），进度和结果在主线程交给 listener，
 * 完成后记入 {@link DownloadRecordManager}；setImmInstall(true) 时下载完立即打开安装界面。
 * 同一地址正在下载时 start() 什么也不做。
 */
public class DownloadManager {

    private final Context context;
    private final String packageName;
    private final String url;
    private final DownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Read only inside the success callback, which runs on the main thread.
     */
    private boolean immInstall;

    public DownloadManager(Context context, String packageName, String url, DownloadListener listener) {
        // Keeps the application context so a long download does not hold on to the calling
        // Activity.
        this.context = context.getApplicationContext();
        this.packageName = packageName;
        this.url = url;
        this.listener = listener;
    }

    public DownloadManager setImmInstall(boolean immInstall) {
        this.immInstall = immInstall;
        return this;
    }

    public void start() {
        // A false return means the record manager will not start this URL, so no second worker
        // runs for it.
        if (!DownloadRecordManager.getInstance().startDownload(url)) {
            return;
        }
        ThreadPoolManager.getInstance().execute(this::download);
    }

    private void download() {
        File dir = new File(context.getFilesDir(), "apk");
        // With no package name the file is named after the URL hash in hex; for example, a hash of
        // 255 gives ff.apk.
        File file = new File(dir, (packageName != null ? packageName : Integer.toHexString(url.hashCode())) + ".apk");
        // Writing to a sibling .part file means a failed run never leaves a truncated file under
        // the final name.
        File part = new File(dir, file.getName() + ".part");
        try (Response response = HttpManager.client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an exception, so it takes the same cleanup path as a
                // network error.
                throw new IOException("HTTP " + response.code());
            }
            dir.mkdirs();
            // contentLength is -1 when the server sends no length.
            long total = response.body().contentLength();
            long done = 0;
            int shown = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Whole-number percent: 4096 of 8192 bytes gives 50. With an unknown length it
                    // stays 0 for the whole download.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only on a change limits main-thread posts to about 101 per download
                    // instead of one per 8 KB chunk.
                    if (progress != shown) {
                        shown = progress;
                        main.post(() -> {
                            if (listener != null) {
                                listener.updateProgress(progress);
                            }
                        });
                    }
                }
            }
            // renameTo reports failure by returning false rather than throwing, so the result is
            // checked here.
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            String path = file.getAbsolutePath();
            main.post(() -> {
                // The record is marked complete before the listener runs, so isDownloadComplete
                // already returns true inside downloadComplete.
                DownloadRecordManager.getInstance().downloadComplete(url, packageName, path);
                if (listener != null) {
                    listener.downloadComplete(url, path);
                }
                if (immInstall) {
                    DownloadHelper.installApp(context, path);
                }
            });
        } catch (Exception e) {
            // Removes only the partial file; the final file from an earlier finished download is
            // left in place.
            part.delete();
            main.post(() -> {
                // Releases the URL so a later start() can try again.
                DownloadRecordManager.getInstance().downloadEnded(url);
                if (listener != null) {
                    listener.downloadError(String.valueOf(e.getMessage()));
                }
            });
        }
    }
}
