package com.obvadex.optimize;

/**
 * 字符串工具。
 */
public final class StringUtils {

    /** Left-pads with '0' to width, e.g. pad("110", 8) gives "00000110"; longer text is kept. */
    public static String pad(String text, int width) {
        StringBuilder padded = new StringBuilder();
        for (int i = text.length(); i < width; i++) {
            padded.append('0');
        }
        return padded.append(text).toString();
    }

    public static String pad(int value, int width) {
        return pad(String.valueOf(value), width);
    }
}
