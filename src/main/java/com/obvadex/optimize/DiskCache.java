/*
 * File-backed string cache in which each key maps to one file in root. get and put are
 * synchronized on the cache, so a read never sees a write that is only half done from the same
 * instance. After each successful write, files are deleted oldest first until the total size fits
 * maxBytes.
 */
package com.obvadex.optimize;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 请求队列的磁盘缓存（Volley 的 DiskBasedCache）：每个 key 一个文件，放在 root 目录下；写入后总大小超过
 * maxBytes 时先删最旧的文件。
 */
public class DiskCache {

    private final File root;
    private final int maxBytes;

    public DiskCache(File root, int maxBytes) {
        this.root = root;
        this.maxBytes = maxBytes;
    }

    /** The text stored under key, or null. */
    public synchronized String get(String key) {
        File file = file(key);
        // A missing file and a failed read both give null, so callers see one kind of miss.
        if (!file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, String data) {
        // The directory is created before the first write, so a fresh cache does not fail to open
        // the file.
        root.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file(key)))) {
            sink.writeUtf8(data);
        } catch (IOException e) {
            // A failed write returns before the trimming step, so nothing is deleted.
            return;
        }
        File[] files = root.listFiles();
        // Files are sorted by last-modified time, oldest first, so deletion starts with the
        // entries that were written longest ago.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // Example: maxBytes 100 and files of 60, 50 and 30 bytes, oldest first, total 140;
        // deleting the 60-byte file leaves 80, and the loop stops. A single entry larger than
        // maxBytes is deleted as well.
        for (int i = 0; total > maxBytes && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in hex, e.g. key "a" (hashCode 97) is stored in file
        // "61".
        return new File(root, Integer.toHexString(key.hashCode()));
    }
}
