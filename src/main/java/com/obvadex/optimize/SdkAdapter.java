package com.obvadex.optimize;

/**
 * 一种广告 SDK 的适配器，由 {@link SdkAdapterFactory#createAdapter} 给出。
 */
public interface SdkAdapter {
}
