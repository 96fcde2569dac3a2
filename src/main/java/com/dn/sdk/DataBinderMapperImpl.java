package com.dn.sdk;

/**
 * Mapper of the com.dn.sdk module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
