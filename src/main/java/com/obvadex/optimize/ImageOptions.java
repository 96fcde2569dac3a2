/*
 * A subclass of Glide's RequestOptions whose factories return ImageOptions. resize sets Glide's
 * override size.
 */
package com.obvadex.optimize;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** 请求选项（Glide 的 RequestOptions） */
public class ImageOptions extends RequestOptions {

    /** 默认选项，只读 */
    public static final ImageOptions defaultOptions = (ImageOptions) new ImageOptions().lock();

    /**
     * Unlike the locked field of the same name, this returns a new, changeable instance on each
     * call.
     */
    public static ImageOptions defaultOptions() {
        return new ImageOptions();
    }

    public static ImageOptions transformOptions(Transformation<Bitmap> transformation) {
        ImageOptions options = new ImageOptions();
        options.transform(transformation);
        return options;
    }

    /**
     * ImageTransformation is a RoundedCornersTransform, so it is passed on as a
     * Transformation<Bitmap>.
     */
    public static ImageOptions withTransformation(ImageTransformation transformation) {
        return transformOptions(transformation);
    }

    /** 解码成 width x height（px） */
    public ImageOptions resize(int width, int height) {
        // Glide then decodes to these pixel sizes instead of the target view's size.
        override(width, height);
        return this;
    }
}
