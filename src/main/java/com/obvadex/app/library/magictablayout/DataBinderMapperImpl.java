package com.obvadex.app.library.magictablayout;

/**
 * Mapper of the com.obvadex.app.library.magictablayout module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
