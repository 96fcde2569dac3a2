package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stands in for NiceImageView (com.github.SheHuan:NiceImageView, served from JitPack only), an
 * ImageView with rounded corners and borders. The app sets no corner or border attributes on it, so
 * it is a plain image view here.
 */
public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
