package com.obvadex.optimize;

/**
 * 一条原生广告的数据，{@link NativeAdLogListener} 为它记曝光和点击。
 */
public class NativeAdModel {
}
