/*
 * Static helpers over the finished-download records. A URL counts as downloaded only if
 * DownloadRecordManager has a path for it and that path is an existing regular file; installApp
 * hands such a file to the system installer through a FileProvider URI.
 */
package com.obvadex.common.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.obvadex.optimize.DownloadRecordManager;
import com.obvadex.optimize.ErrorLogger;

import java.io.File;

/**
 * 下载好的安装包：是否已下载完、在哪里，以及交给系统安装。
 */
public class DownloadHelper {

    /** 安装包所在的 FileProvider（清单里登记，路径见 res/xml/download_paths.xml）。 */
    public static final String AUTHORITY_SUFFIX = ".download.provider";

    public static boolean isDownloadComplete(String url) {
        // A stale record whose file was since deleted still yields false here.
        String path = getDownloadCompletePath(url);
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static String getDownloadCompletePath(String url) {
        // A null URL returns null without querying the record manager.
        return url == null ? null : DownloadRecordManager.getInstance().getCompletePath(url);
    }

    /** 打开系统的安装界面。 */
    public static void installApp(Context context, String path) {
        try {
            // The authority is the package name plus AUTHORITY_SUFFIX, so it must match the
            // declared provider; a mismatch, or a path outside the provider's roots, makes
            // getUriForFile throw, which is caught below.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, new File(path));
            // NEW_TASK lets a non-Activity context start the installer, and the read grant lets
            // the installer open the content URI.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures are only logged; the caller gets no signal that the installer did not open.
            ErrorLogger.log(e);
        }
    }
}
