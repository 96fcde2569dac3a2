/*
 * Value holder for one ad request, filled through four constructors that each set the ad id and,
 * optionally, the size and the container.
 */
package com.dn.sdk.bean;

import android.view.ViewGroup;

/**
 * 一次广告请求：广告位 id，宽高（dp，0 表示不限）和放广告的容器（可为空）。
 */
public class RequestInfo {

    public String adId;

    public int width;

    public int height;

    public ViewGroup container;

    public RequestInfo(String adId) {
        this.adId = adId;
    }

    public RequestInfo(String adId, int width, int height) {
        this.adId = adId;
        this.width = width;
        this.height = height;
    }

    public RequestInfo(String adId, float width, float height) {
        // Floats are truncated toward zero, so 320.9f becomes 320 and 0.5f becomes 0, which means
        // no limit.
        this(adId, (int) width, (int) height);
    }

    public RequestInfo(String adId, float width, float height, ViewGroup container) {
        this(adId, width, height);
        this.container = container;
    }
}
