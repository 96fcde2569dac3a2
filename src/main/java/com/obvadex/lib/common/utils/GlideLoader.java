/*
 * Loads an image from a url into an ImageView through ImageLoader, using the view's own context.
 */
package com.obvadex.lib.common.utils;

import android.widget.ImageView;

import com.obvadex.optimize.ImageLoader;

public class GlideLoader {

    public static void load(ImageView imageView, String url) {
        ImageLoader.load(imageView.getContext(), url, imageView);
    }
}
