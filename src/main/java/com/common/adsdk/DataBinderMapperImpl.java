package com.common.adsdk;

/**
 * Mapper of the com.common.adsdk module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
