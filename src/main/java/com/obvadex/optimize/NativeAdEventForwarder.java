/*
 * Relays native ad clicks, errors and exposures to an AdEventCallback, and logs errors and
 * exposures; status updates are ignored.
 */
package com.obvadex.optimize;

import com.obvadex.b.main.info.NativeAdListener;

public class NativeAdEventForwarder implements NativeAdListener {
    /**
     * Must be non-null before any event arrives, because every handler calls it without a check.
     */
    public AdEventCallback listener = null;

    public NativeAdEventForwarder(AdEventCallback listener){
        this.listener = listener;
    }
    @Override
    public void onADClicked() {
                listener.onClicked();
    }

    @Override
    public void onADError(String message) {
        // Only the failure is forwarded; the error message reaches the log alone.
        listener.onFailed();
        LogUtil.log("NativeAdListenerImpl"," onADError --> "+message);
    }

    @Override
    public void onADExposed() {
        LogUtil.log("NativeAdListenerImpl"," onADExposed");
        listener.onExposed();
    }

    @Override
    public void onAdStatus(int i, Object o) {

    }
}
