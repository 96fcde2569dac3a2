package com.obvadex.module.likeswitch;

/**
 * Mapper of the com.obvadex.module.likeswitch module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
