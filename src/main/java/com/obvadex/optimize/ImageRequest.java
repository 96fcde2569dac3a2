/*
 * Holds a Glide RequestBuilder and stores back the builder that each Glide call returns, so the
 * next setter continues from it. into(...) and submit() end the chain and start the load. The
 * setters return this, so calls on the same object build up one request.
 */
package com.obvadex.optimize;

import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * 一次图片请求（Glide 的 RequestBuilder）。各设置方法改的是这个请求本身，也可以链式调用。
 */
public class ImageRequest<T> {

    /**
     * Not final, because every setter replaces it with Glide's returned builder.
     */
    private RequestBuilder<T> builder;

    ImageRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequest<T> load(Object model) {
        // The model replaces any earlier one. Glide keeps only the last load.
        builder = builder.load(model);
        return this;
    }

    public ImageRequest<T> apply(ImageOptions options) {
        builder = builder.apply(options);
        return this;
    }

    /** 淡入显示（Drawable 请求） */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImageRequest<T> crossFade(boolean enabled) {
        // The raw cast lets the Drawable-typed cross-fade be passed for any T. When disabled, the
        // generic no-transition is used, which fits every T.
        builder = enabled ? builder.transition((TransitionOptions) DrawableTransitionOptions.withCrossFade()) : builder.transition(GenericTransitionOptions.<T>withNoTransition());
        return this;
    }

    public ImageRequest<T> placeholder(int drawableRes) {
        builder = builder.placeholder(drawableRes);
        return this;
    }

    /**
     * true keeps the result out of Glide's memory cache.
     */
    public ImageRequest<T> skipMemoryCache(boolean skip) {
        builder = builder.skipMemoryCache(skip);
        return this;
    }

    public ImageRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    /**
     * Glide clears any earlier request on the same ImageView before starting this one.
     */
    public ViewTarget<ImageView, T> into(ImageView imageView) {
        return builder.into(imageView);
    }

    /**
     * Glide returns the same target it was given, so the caller can keep it and clear it later.
     */
    public ImageTarget<T> into(ImageTarget<T> target) {
        return builder.into(target);
    }

    /** 在后台线程上用 get() 取结果 */
    public FutureTarget<T> submit() {
        return builder.submit();
    }
}
