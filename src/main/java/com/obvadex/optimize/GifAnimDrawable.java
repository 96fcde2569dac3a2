/*
 * Adds nothing to AnimatedGifDrawable; it passes the Resources and the resource id straight to the
 * parent constructor.
 */
package com.obvadex.optimize;

import android.content.res.Resources;

import java.io.IOException;

/**
 * {@link AnimatedGifDrawable} 的别名。
 */
public class GifAnimDrawable extends AnimatedGifDrawable {
    public GifAnimDrawable(Resources resources, int id) throws IOException {
        super(resources, id);
    }
}
