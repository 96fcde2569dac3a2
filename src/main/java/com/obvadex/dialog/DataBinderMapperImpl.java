package com.obvadex.dialog;

/**
 * Mapper of the com.obvadex.dialog module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
