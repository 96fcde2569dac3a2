package com.obvadex.common;

/**
 * Mapper of the com.obvadex.common module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
