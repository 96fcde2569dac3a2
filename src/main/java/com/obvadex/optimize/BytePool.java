/*
 * Recycles byte arrays between requests; both methods are synchronized over the buffers and the
 * running byte total in size.
 */
package com.obvadex.optimize;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * 读回应正文用的缓冲区池（Volley 的 ByteArrayPool）：用完还回来给下一个请求用，池里最多 sizeLimit 字节，
 * 多了先丢最早还回来的。
 */
public class BytePool {

    private final int sizeLimit;
    private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
    private int size;

    public BytePool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /** A pooled buffer of at least len bytes, or a new one. */
    public synchronized byte[] getBuf(int len) {
        for (Iterator<byte[]> it = buffers.iterator(); it.hasNext(); ) {
            byte[] buf = it.next();
            // The first buffer that fits is taken, so the result can be longer than len.
            if (buf.length >= len) {
                it.remove();
                size -= buf.length;
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        if (buf.length > sizeLimit) {
            return;
        }
        buffers.addFirst(buf);
        size += buf.length;
        // Eviction runs from the tail, oldest first: with a limit of 100 and a 60-byte buffer
        // held, returning a 50-byte buffer makes 110, and the 60-byte buffer is dropped.
        while (size > sizeLimit) {
            size -= buffers.removeLast().length;
        }
    }
}
