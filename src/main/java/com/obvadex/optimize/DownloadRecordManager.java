/*
 * Process-wide singleton that tracks app downloads. Urls in progress live in an in-memory
 * concurrent set. Finished apk paths are written to MMKV under a url key and, when the package
 * name is known, under a package key, so both lookups still work after a restart. Install
 * listeners are kept per package name, and the first registration also registers one
 * PackageReceiver for the add, replace and remove broadcasts.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.obvadex.integral.listener.InstallListener;
import com.obvadex.integral.receive.PackageReceiver;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用下载的记录：正在下载的地址，下载完成的安装包（按地址和包名，存在键值存储里，重启后还在），
 * 以及等应用装好的 InstallListener（按包名）。第一次有人等安装时登记 PackageReceiver。
 */
public class DownloadRecordManager {

    private static final DownloadRecordManager INSTANCE = new DownloadRecordManager();
    private static final String URL_KEY = "integral_download_url_";
    /**
     * The two prefixes keep url keys and package keys apart in the shared MMKV store.
     */
    private static final String PKG_KEY = "integral_download_pkg_";

    /**
     * A set backed by ConcurrentHashMap, so threads can mark and clear urls without locking.
     */
    private final Set<String> downloading = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, InstallListener> listeners = new ConcurrentHashMap<>();
    private PackageReceiver packageReceiver;

    public static DownloadRecordManager getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading(String url) {
        // The null guard is needed because the concurrent set throws on a null lookup.
        return url != null && downloading.contains(url);
    }

    /** 开始下载 url；已在下载时返回 false。 */
    public boolean startDownload(String url) {
        // Set.add is atomic here, so two callers racing on the same url cannot both get true; url
        // must not be null.
        return downloading.add(url);
    }

    public void downloadEnded(String url) {
        downloading.remove(url);
    }

    public void downloadComplete(String url, String packageName, String path) {
        // The path is stored before the url leaves the downloading set, so a caller that sees
        // isDownloading false can already find the path.
        MmkvHelper.getInstance().getMMKV().encode(URL_KEY + url, path);
        if (packageName != null) {
            MmkvHelper.getInstance().getMMKV().encode(PKG_KEY + packageName, path);
        }
        downloading.remove(url);
    }

    /** url 下载好的安装包路径；没有时为 null。 */
    public String getCompletePath(String url) {
        return MmkvHelper.getInstance().getMMKV().decodeString(URL_KEY + url, null);
    }

    /** 包名的安装包路径，装好后用来删掉它；没有时为 null。 */
    public String getApkPath(String packageName) {
        return MmkvHelper.getInstance().getMMKV().decodeString(PKG_KEY + packageName, null);
    }

    /**
     * synchronized so that concurrent first calls register only one receiver; a second listener
     * for the same package replaces the first.
     */
    public synchronized void registerListener(String packageName, InstallListener listener) {
        listeners.put(packageName, listener);
        if (packageReceiver == null) {
            packageReceiver = new PackageReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry package: URIs, so the filter only matches them with this
            // data scheme.
            filter.addDataScheme("package");
            Context context = AppContext.get();
            // The overload that takes the export flag exists from API 33; older versions use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(packageReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(packageReceiver, filter);
            }
        }
    }

    public InstallListener getListener(String packageName) {
        // Returns null when no listener is registered for the package.
        return listeners.get(packageName);
    }
}
