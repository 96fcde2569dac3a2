package com.obvadex.optimize;

/**
 * {@link AppInitializer#init} 收下的产品 id（也是 app id）和 SDK 的 key、secret。
 */
public final class SdkKeys {
    public static String productId;
    public static String appId;
    public static String appKey;
    public static String appSecret;
}
