package com.shehuan.niv;

/**
 * Mapper of the com.shehuan.niv module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
