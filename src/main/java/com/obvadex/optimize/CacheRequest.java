package com.obvadex.optimize;

import com.obvadex.lib.common.utils.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okio.ByteString;

/**
 * 请求缓存：每个 key 一个文件（文件名为 key 的 md5），内容为 JSON，文件时间即缓存时间。
 */
public class CacheRequest {
    public final File dir;

    public CacheRequest(File dir) {
        this.dir = dir;
    }

    /**
     * The value stored under key as type, or null when there is none or it is older than
     * time seconds (a negative time never expires).
     */
    public synchronized <T> T load(Type type, String key, long time) throws IOException {
        File file = file(key);
        if (!file.exists() || time >= 0 && System.currentTimeMillis() - file.lastModified() > time * 1000) {
            return null;
        }
        return GsonUtils.getInstance().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
    }

    public synchronized void save(String key, Object value) throws IOException {
        dir.mkdirs();
        Files.write(file(key).toPath(), GsonUtils.getInstance().toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private File file(String key) {
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
