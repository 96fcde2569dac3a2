/*
 * Adapts Glide 4's ViewTarget callbacks to Glide 3-style abstract methods. Failures are passed on
 * with a null exception, and a non-null Transition is wrapped as a ResourceAnimation that calls
 * through to it.
 */
package com.obvadex.optimize;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 3 形状的 View 目标，建在 Glide 4 的 {@link ViewTarget} 上，可直接传给 Glide 4 的 into()：
 * 加载失败带上异常（Glide 4 不给，为 null），资源就绪时的过渡为 {@link ResourceAnimation}。
 */
public abstract class BaseViewTarget<V extends View, Z> extends ViewTarget<V, Z> {

    public BaseViewTarget(V view) {
        super(view);
    }

    public abstract void onLoadFailed(Exception e, Drawable errorDrawable);

    public abstract void onResourceReady(Z resource, ResourceAnimation<? super Z> animation);

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        onLoadFailed(null, errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // A missing transition stays null; otherwise the method reference forwards to
        // Transition.transition.
        ResourceAnimation<? super Z> animation = transition == null ? null : transition::transition;
        onResourceReady(resource, animation);
    }
}
