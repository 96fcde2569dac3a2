package com.app.hubert.guide.listener;

import com.obvadex.optimize.GuideController;
import com.obvadex.optimize.GuideHelper;

/**
 * 引导层显示、移除的回调（NewbieGuide 的 OnGuideChangedListener）。
 * a：引导层已移除，b：引导层已显示。页面按自己拿到的控制器类型覆写 GuideController 或 GuideHelper 版本。
 */
public interface OnGuideChangedListener {

    default void a(GuideController controller) {
        if (controller instanceof GuideHelper) {
            a((GuideHelper) controller);
        }
    }

    default void b(GuideController controller) {
        if (controller instanceof GuideHelper) {
            b((GuideHelper) controller);
        }
    }

    default void a(GuideHelper helper) {
    }

    default void b(GuideHelper helper) {
    }
}
