/*
 * Paints the text with a vertical linear gradient that is rebuilt whenever the view's size
 * changes.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字自上而下渐变的 TextView：从文字颜色渐变到 {@link #END_COLOR}。
 */
public class GradientTextView extends AppCompatTextView {
    public static final int END_COLOR = 0xFFFFC94D;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient starts from the text color in use at that moment, so a later setTextColor
        // shows only after the next size change; CLAMP keeps the end colors beyond 0..h.
        getPaint().setShader(new LinearGradient(0, 0, 0, h, getCurrentTextColor(), END_COLOR, Shader.TileMode.CLAMP));
    }
}
