/*
 * Same as HighlightConfig. Its Builder overrides build() so that the result is a GuideComponent
 * carrying the same click listener.
 */
package com.obvadex.optimize;

import android.view.View;

/**
 * 同 {@link HighlightConfig}（CDK 页的叫法）。
 */
public class GuideComponent extends HighlightConfig {

    GuideComponent(View.OnClickListener onClickListener) {
        super(onClickListener);
    }

    public static class Builder extends HighlightConfig.Builder {

        @Override
        public GuideComponent build() {
            return new GuideComponent(onClickListener);
        }
    }
}
