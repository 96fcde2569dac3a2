package com.obvadex.optimize;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

/**
 * OkHttp 的 HttpUrl.canonicalize：按 encodeSet 对 input[pos, limit) 做百分号编码。
 */
public final class HttpUrl {

    /**
     * Percent-encodes control characters, the characters of encodeSet, non-ASCII ones when
     * asciiOnly, '%' unless alreadyEncoded (or strict and not a valid escape), and '+' when
     * plusIsSpace; tabs and line breaks are dropped from alreadyEncoded input.
     */
    public static String canonicalize(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
                           boolean strict, boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        Buffer out = new Buffer();
        int c;
        for (int i = pos; i < limit; i += Character.charCount(c)) {
            c = input.codePointAt(i);
            if (alreadyEncoded && (c == '\t' || c == '\n' || c == '\f' || c == '\r')) {
                continue;
            }
            if (c == '+' && plusIsSpace) {
                out.writeUtf8(alreadyEncoded ? "+" : "%2B");
            } else if (c < 0x20 || c == 0x7f || c >= 0x80 && asciiOnly || encodeSet.indexOf(c) != -1
                    || c == '%' && (!alreadyEncoded || strict && !escaped(input, i, limit))) {
                byte[] bytes = new String(Character.toChars(c))
                        .getBytes(charset == null ? StandardCharsets.UTF_8 : charset);
                for (byte b : bytes) {
                    out.writeUtf8(String.format("%%%02X", b & 0xff));
                }
            } else {
                out.writeUtf8CodePoint(c);
            }
        }
        return out.readUtf8();
    }

    private static boolean escaped(String s, int i, int limit) {
        return i + 2 < limit && Character.digit(s.charAt(i + 1), 16) != -1 && Character.digit(s.charAt(i + 2), 16) != -1;
    }
}
