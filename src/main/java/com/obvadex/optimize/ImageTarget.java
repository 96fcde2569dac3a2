/*
 * Bridges Glide's callback to one typed with ImageTransition. Glide calls the final override,
 * which wraps the transition and passes it to the abstract method that subclasses implement.
 */
package com.obvadex.optimize;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 自己处理结果的目标（Glide 的 CustomTarget），结果到达时调 onResourceReady(resource, ImageTransition)。
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onResourceReady(@NonNull T resource, @Nullable ImageTransition<? super T> transition);

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        // A null transition stays null. Otherwise a method reference adapts it, so calling
        // transition on the wrapper calls Glide's.
        ImageTransition<? super T> imageTransition = transition == null ? null : transition::transition;
        onResourceReady(resource, imageTransition);
    }
}
