package com.obvadex.module.ui;

/**
 * Mapper of the com.obvadex.module.ui module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
