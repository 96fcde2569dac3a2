/*
 * Transition contract: animate gets the new resource and a target, and returns whether it handled
 * the display. DrawableTarget assumes its view is an ImageView and reads and sets the drawable
 * there; any other view throws ClassCastException.
 */
package com.obvadex.optimize;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 3 的 GlideAnimation：资源就绪时的过渡动画；返回 false 表示没做，由目标直接显示资源。
 */
public interface ResourceAnimation<R> {
    boolean animate(R current, DrawableTarget target);

    /** 能换图的目标（Glide 的 ViewAdapter），即 ImageView 目标：当前图取自、新图设给它的 ImageView。 */
    interface DrawableTarget extends Transition.ViewAdapter {
        @Override
        default Drawable getCurrentDrawable() {
            return ((ImageView) getView()).getDrawable();
        }

        @Override
        default void setDrawable(Drawable drawable) {
            ((ImageView) getView()).setImageDrawable(drawable);
        }
    }
}
