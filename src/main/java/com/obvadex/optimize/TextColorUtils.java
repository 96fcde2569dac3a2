/*
 * Offers highlightKeyword as a pass-through to TextHighlighter, with the same arguments and the
 * same need to run after setText.
 */
package com.obvadex.optimize;

import android.widget.TextView;

/**
 * {@link TextHighlighter} 的另一个名字。
 */
public class TextColorUtils {

    public static void highlightKeyword(TextView textView, String keyword, int colorRes) {
        TextHighlighter.setHighlightText(textView, keyword, colorRes);
    }
}
