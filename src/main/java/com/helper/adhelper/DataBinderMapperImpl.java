package com.helper.adhelper;

/**
 * Mapper of the com.helper.adhelper module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
