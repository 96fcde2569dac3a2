package com.obvadex.optimize;

import com.bumptech.glide.request.transition.Transition;

/** 即 Glide 的 Transition */
public interface ImageTransition<R> extends Transition<R> {
}
