package com.obvadex.b.main.info;

/**
 * Stands in for the ObvaDex ad SDK's native ad event listener: clicked, error, exposed, and a
 * status callback that listeners may leave out.
 */
public interface NativeAdListener {

    void onADClicked();

    void onADError(String message);

    void onADExposed();

    default void onAdStatus(int status, Object obj) {
    }
}
