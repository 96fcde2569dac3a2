/*
 * Rebuilds the TextView's current text as a SpannableString that has a foreground color span over
 * each keyword match, then sets it back.
 */
package com.obvadex.optimize;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 把 TextView 现有文字里的关键字标成另一种颜色（每处都标）；须在 setText 之后调用。
 */
public class TextHighlighter {

    public static void setHighlightText(TextView textView, String keyword, int colorRes) {
        CharSequence text = textView.getText();
        // Without this guard, an empty keyword would make indexOf return the same index on every
        // pass and never end the loop.
        if (text == null || keyword == null || keyword.isEmpty()) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        String plain = text.toString();
        // The search resumes after the whole match, so matches never overlap. "aa" in "aaaa"
        // colors 0–2 and 2–4, but in "aaa" it colors only 0–2.
        for (int i = plain.indexOf(keyword); i >= 0; i = plain.indexOf(keyword, i + keyword.length())) {
            // A new span object is made for each match, because setting the same span again would
            // only move it.
            spannable.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
