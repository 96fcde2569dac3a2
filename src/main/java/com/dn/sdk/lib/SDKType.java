package com.dn.sdk.lib;

/**
 * 广告 SDK 的种类，SdkAdapterFactory 按它给出适配器。这里只接了一个：宿主广告 SDK（com.common.adsdk）。
 */
public enum SDKType {
    COMMON
}
