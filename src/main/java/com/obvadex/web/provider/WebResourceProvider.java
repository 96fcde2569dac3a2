/*
 * Downloads and unpacks a web resource zip when a remote rule names a newer version.
 * preLoadWebResource fetches the rule without cache, compares its version with the one stored in
 * MMKV, and hands newer zips to fetch on an IO thread. The version is written only after fetch
 * completes, so a failed download is tried again the next time the rule is loaded. fetch reads the
 * whole zip into memory, checks its MD5 when the rule gives one, and writes each file entry under
 * the resource directory.
 */
package com.obvadex.web.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.optimize.HttpCallback;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.Logger;
import com.obvadex.optimize.MmkvHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * H5 资源预加载 /webPreload/webResource：配置规则给出资源包的版本、地址和 MD5；版本比已解压的新时下载、
 * 校验 MD5，解压到 files/web_resource/，记下版本。网页页面（WebViewObjActivity）从这里取本地文件。
 */
@Route(path = "/webPreload/webResource")
public class WebResourceProvider implements IProvider {

    /**
     * MMKV key holding the version last unpacked; reads fall back to 0 when nothing is stored.
     */
    static final String KEY_VERSION = "web_resource_version";

    @Override
    public void init(Context context) {
    }

    /** 预加载好的 H5 资源目录 */
    public static File resourceDir(Context context) {
        // Built from getFilesDir on each call; the directory may not exist yet.
        return new File(context.getFilesDir(), "web_resource");
    }

    public void preLoadWebResource(Context context, String ruleUrl) {
        // Resolved once here and captured by the callback and by fetch.
        File dir = resourceDir(context.getApplicationContext());
        HttpManager.get(ruleUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<WebResource>() {
                    @Override
                    public void onSuccess(WebResource res) {
                        // Read on each rule response, so a version saved by an earlier run counts.
                        long have = MmkvHelper.getInstance().getMMKV().decodeLong(KEY_VERSION, 0L);
                        // Returns when the rule or its url is missing, or when the version is not
                        // newer and the directory exists. For example, with 3 stored and a rule of
                        // 3 it returns, but if the directory has been deleted the zip is fetched
                        // again.
                        if (res == null || res.url == null || (res.version <= have && dir.isDirectory())) {
                            return;
                        }
                        // fetch does blocking network and file I/O, so it runs on Schedulers.io.
                        // The success action stores res.version, while errors are only logged and
                        // leave the old version stored.
                        Completable.fromAction(() -> fetch(res, dir))
                                .subscribeOn(Schedulers.io())
                                .subscribe(() -> MmkvHelper.getInstance().getMMKV().encode(KEY_VERSION, res.version),
                                        e -> Logger.error("web resource: " + e));
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.error("web resource rule: " + e.getMessage());
                    }
                });
    }

    static void fetch(WebResource res, File dir) throws Exception {
        // A plain OkHttp request on HttpManager's client, executed synchronously on the IO thread.
        okhttp3.Request request = new okhttp3.Request.Builder().url(res.url).build();
        byte[] zip;
        try (okhttp3.Response response = HttpManager.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The whole body is kept in memory so the digest and the unzip read the same bytes.
            zip = response.body().bytes();
        }
        // The hex digest is left-padded to 32 characters so leading zero bytes are kept; the
        // comparison below ignores case.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
        // A null md5 in the rule skips the check.
        if (res.md5 != null && !res.md5.equalsIgnoreCase(md5)) {
            throw new IOException("md5 mismatch");
        }
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                // Directory entries are skipped because parents are created per file. Entries
                // whose resolved path is not under dir, such as a name starting with "../", are
                // skipped too.
                if (entry.isDirectory() || !file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                    continue;
                }
                // Creates any missing parents, including dir itself on the first file.
                file.getParentFile().mkdirs();
                // Existing files are overwritten, and files left from an earlier zip that the new
                // one lacks stay in place.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
            }
        }
    }

    private static void copy(InputStream in, FileOutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        // Reads until the end of the current entry; each zip entry is copied to its own file.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }

    static class WebResource {
        /**
         * Filled from the rule response; compared with the stored version in onSuccess.
         */
        long version;
        String url;
        String md5;
    }
}
