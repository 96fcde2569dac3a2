/*
 * Base target that shows each load state on an ImageView. Placeholders are set on start and clear,
 * the error drawable on failure, and the loaded resource through the subclass's setResource.
 */
package com.obvadex.optimize;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends BaseViewTarget<ImageView, Z> implements ResourceAnimation.DrawableTarget {

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, ResourceAnimation<? super Z> animation) {
        // setResource is skipped only when an animation is given and animate returns true; in that
        // case displaying the resource is left to the animation through this DrawableTarget.
        if (animation == null || !animation.animate(resource, this)) {
            setResource(resource);
        }
    }

    public abstract void setResource(Z resource);
}
