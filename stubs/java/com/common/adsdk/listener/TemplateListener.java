package com.common.adsdk.listener;

import android.view.View;

import java.util.List;

/**
 * Stands in for the host ad SDK's listener of view ads (template, banner, custom render) with the
 * members BaseAdDialog implements: onAdLoad hands over the ad views, onAdShow and onAdExposure come
 * when a view is attached to a window, onAdClicked on a tap, onAdClose when its close mark is tapped.
 */
public interface TemplateListener {

    void onAdError(int code, String msg);

    void onAdLoad(List<View> views);

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onAdStatus(int status, Object obj);

    void onAdExposure();
}
