/*
 * The GuideController callbacks forward to the GuideHelper overloads only when the controller is a
 * GuideHelper; all four default methods otherwise do nothing.
 */
package com.app.hubert.guide.listener;

import com.obvadex.optimize.GuideController;
import com.obvadex.optimize.GuideHelper;

/**
 * 引导层显示、移除的回调（NewbieGuide 的 OnGuideChangedListener）。
 * 页面按自己拿到的控制器类型覆写 GuideController 或 GuideHelper 版本。
 */
public interface OnGuideChangedListener {

    /**
     * A controller of any other type is dropped here, so a listener that overrides only the
     * GuideHelper version never sees those events.
     */
    default void onRemoved(GuideController controller) {
        if (controller instanceof GuideHelper) {
            onRemoved((GuideHelper) controller);
        }
    }

    default void onShowed(GuideController controller) {
        if (controller instanceof GuideHelper) {
            onShowed((GuideHelper) controller);
        }
    }

    default void onRemoved(GuideHelper helper) {
    }

    default void onShowed(GuideHelper helper) {
    }
}
