/*
 * Binding helpers that add a click setter to the image binding inherited from ImageBindingAdapter.
 */
package com.obvadex.optimize;

import android.view.View;

/** 布局绑定：loadImage 见 {@link ImageBindingAdapter} */
public class CommonBindingAdapter extends ImageBindingAdapter {

    /**
     * Replaces any click listener set on this view before.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
