/*
 * Static helper that runs one Glide chain: it loads a URL into an ImageView with the given
 * rounded-corner transform applied.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.widget.ImageView;

public class ImageUtils {

    /** 加载圆角图片 */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, RoundedCornersTransform transform) {
        ImageLoader.with(context).load(url).apply(ImageOptions.transformOptions(transform)).into(imageView);
    }
}
