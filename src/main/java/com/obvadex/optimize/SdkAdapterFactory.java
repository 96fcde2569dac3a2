/*
 * A single shared factory whose createAdapter returns a new DefaultSdkAdapter on every call,
 * whatever SDKType is passed.
 */
package com.obvadex.optimize;

import com.dn.sdk.lib.SDKType;

/**
 * 获取sdk适配器工厂
 */
public class SdkAdapterFactory {

    public static final SdkAdapterFactory INSTANCE = new SdkAdapterFactory();

    public static SdkAdapterFactory getInstance() {
        return INSTANCE;
    }

    public SdkAdapter createAdapter(SDKType sdkType) {
        return new DefaultSdkAdapter();
    }

}
