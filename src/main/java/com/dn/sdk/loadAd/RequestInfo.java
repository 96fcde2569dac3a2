package com.dn.sdk.loadAd;

import android.view.ViewGroup;

/**
 * The splash loader's name for {@link com.dn.sdk.bean.RequestInfo}: an ad id and its container.
 */
public class RequestInfo extends com.dn.sdk.bean.RequestInfo {

    public RequestInfo(String adId, ViewGroup container) {
        super(adId, 0f, 0f, container);
    }
}
