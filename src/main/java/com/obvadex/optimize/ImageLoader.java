/*
 * Wraps a Glide RequestManager chosen by with(Context), with(Fragment) or with(View); Glide ties
 * that manager's requests to the host's lifecycle. load(model) starts a Drawable request and
 * asBitmap() a Bitmap one. Both come back as ImageRequestBuilder, which carries on Glide's chain.
 * The static load covers the one-line case of a context, a URL and a target view.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口，交给 Glide：with(...) 跟随页面生命周期，load(...) 得到一个 {@link ImageRequest}。
 */
public class ImageLoader {

    private final RequestManager manager;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    /** 把 url 的图片显示到 imageView */
    public static void load(Context context, String url, ImageView imageView) {
        // With an Application context, Glide ties the request to the app's lifetime rather than to
        // a page.
        with(context).load(url).into(imageView);
    }

    /** model：url、Uri、File、资源 id 等 */
    public ImageRequest<Drawable> load(Object model) {
        // Glide infers the source type from the model's class.
        return new ImageRequestBuilder<>(manager.asDrawable()).load(model);
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return new ImageRequestBuilder<>(manager.asBitmap());
    }
}
