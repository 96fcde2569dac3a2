package com.airbnb.epoxy.databinding;

/**
 * Mapper of the com.airbnb.epoxy.databinding module, which has no binding layouts here.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {
}
