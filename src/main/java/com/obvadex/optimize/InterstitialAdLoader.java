/*
 * Logs a banner line when constructed and holds a tag; it has no other behavior.
 */
package com.obvadex.optimize;

public class InterstitialAdLoader {
    public final String TAG = InterstitialAdLoader.class.getSimpleName();


    public InterstitialAdLoader() {
        AdLogger.log("********************************OptimizeLoadInterstitialAd*************************************");
    }
}
