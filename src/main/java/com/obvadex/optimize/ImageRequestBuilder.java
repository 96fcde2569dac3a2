/*
 * Same request wrapper with a package-private constructor. ImageLoader is what creates these.
 */
package com.obvadex.optimize;

import com.bumptech.glide.RequestBuilder;

/** 即 {@link ImageRequest} */
public class ImageRequestBuilder<T> extends ImageRequest<T> {

    ImageRequestBuilder(RequestBuilder<T> builder) {
        super(builder);
    }
}
