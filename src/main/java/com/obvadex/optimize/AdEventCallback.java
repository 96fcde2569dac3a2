/*
 * Receives one native ad's click, failure and exposure events.
 */
package com.obvadex.optimize;

/**
 * 原生广告事件的接收方（{@link NativeAdEventForwarder} 转给它）：点击、失败、曝光。
 */
public interface AdEventCallback {

    void onClicked();

    void onFailed();

    void onExposed();
}
