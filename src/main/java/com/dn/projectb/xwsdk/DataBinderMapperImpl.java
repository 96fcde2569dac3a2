package com.dn.projectb.xwsdk;

/**
 * Mapper of the com.dn.projectb.xwsdk module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
