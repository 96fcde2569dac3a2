/*
 * Options for one highlight. The listener is fixed at construction, and the Builder collects it
 * until build().
 */
package com.obvadex.optimize;

import android.view.View;

/**
 * 高亮区域的选项：点击高亮区域时的回调。
 */
public class HighlightConfig {

    /**
     * Null makes GuideController treat a tap on the highlight as a tap elsewhere, which advances
     * the page.
     */
    final View.OnClickListener onClickListener;

    HighlightConfig(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Builder {

        View.OnClickListener onClickListener;

        public Builder setOnClickListener(View.OnClickListener listener) {
            onClickListener = listener;
            return this;
        }

        /**
         * Each call makes a new instance with the listener set at that moment.
         */
        public HighlightConfig build() {
            return new HighlightConfig(onClickListener);
        }
    }
}
