/*
 * Finds the APK's central directory through the end-of-central-directory record, then checks the
 * signing block's footer just before it. It then walks the block's length/id/value pairs and
 * returns the value for the requested id as UTF-8. Any malformed size or read failure gives null.
 */
package com.obvadex.optimize;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 读安装包 APK 签名块（v2 签名的 "APK Sig Block 42"，位于中央目录之前）里某个 id 的值（Walle 的 PayloadReader）。
 */
public final class BlockReader {
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final String MAGIC = "APK Sig Block 42";

    private BlockReader() {
    }

    /** 该 id 的值按 UTF-8 读成字符串；文件读不了、没有签名块或没有这个 id 时返回 null。 */
    public static String readString(File apk, int blockId) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirOffset(file);
            // The 24-byte footer plus the block's 8-byte leading size need at least 32 bytes
            // before the central directory.
            if (centralDirOffset < 32) {
                return null;
            }
            // 签名块尾部：块大小（8 字节）+ 魔数（16 字节），紧挨着中央目录
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            if (!MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            // blockSize does not count the 8-byte size field at the block's start; for example,
            // with the central directory at 1000 and blockSize 124, the block starts at 868.
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0) {
                return null;
            }
            // 块头的大小（8 字节）之后到尾部之前是一串 (长度 8 字节, id 4 字节, 值) 对
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // After the length is read, remaining still includes the 4-byte id, so this
                // rejects any pair whose id and value would run past the pairs area.
                if (length < 4 || length - 4 > pairs.remaining() - 4) {
                    return null;
                }
                int id = pairs.getInt();
                // A matching value is returned at once; if no id matches, the loop ends and the
                // method returns null.
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == blockId) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** 从文件尾找中央目录结束记录（后面可跟至多 65535 字节注释），取出中央目录的偏移；找不到为 -1。 */
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        // The tail covers the fixed record plus the largest possible comment, or the whole file if
        // the file is shorter.
        int tailSize = (int) Math.min(length, EOCD_SIZE + 0xffff);
        ByteBuffer tail = read(file, length - tailSize, tailSize);
        // The search starts with an empty comment at the file's end and moves back one byte at a
        // time; a hit must also have its comment-length field equal to the distance tried.
        for (int commentLength = 0; commentLength <= tailSize - EOCD_SIZE; commentLength++) {
            int pos = tailSize - EOCD_SIZE - commentLength;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == commentLength) {
                // The offset is read as unsigned 32-bit.
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
