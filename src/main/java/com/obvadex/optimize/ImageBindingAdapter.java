/*
 * Loads a URL into an ImageView through ImageLoader, using the view's own Context for Glide.
 */
package com.obvadex.optimize;

import android.widget.ImageView;

/** 布局绑定里的图片加载 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView imageView, String url) {
        ImageLoader.load(imageView.getContext(), url, imageView);
    }
}
