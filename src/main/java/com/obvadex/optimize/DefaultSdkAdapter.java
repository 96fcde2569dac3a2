package com.obvadex.optimize;

/**
 * 默认适配器：广告都走 com.dn.sdk.AdLoadManager 接的宿主广告 SDK，不需要另外的适配。
 */
public class DefaultSdkAdapter implements SdkAdapter {
}
