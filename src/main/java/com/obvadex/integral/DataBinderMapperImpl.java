package com.obvadex.integral;

/**
 * Mapper of the com.obvadex.integral module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
