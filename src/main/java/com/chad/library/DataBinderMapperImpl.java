package com.chad.library;

/**
 * Mapper of the com.chad.library module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
