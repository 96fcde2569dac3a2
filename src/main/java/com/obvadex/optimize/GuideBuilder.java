/*
 * Collects guide settings through chainable setters that each return this, and show() hands the
 * whole builder to a new GuideController, which reads these fields directly. Because the class
 * extends GuidePageConfig, an instance made by create() has no Activity and serves only as a page.
 * show() needs a builder made with an Activity and at least one page.
 */
package com.obvadex.optimize;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导的配置：标签与显示次数、各页、回调；show() 把引导层盖到 Activity 上。
 * CDK 页还把 {@link #create()} 出来的对象当作一页（{@link GuidePageConfig}）使用。
 */
public class GuideBuilder extends GuidePageConfig {

    /**
     * Null when the builder was made by create(). GuideController takes the window and the
     * SharedPreferences from it.
     */
    final Activity activity;
    /** 显示次数按标签记录 */
    String label;
    /**
     * Default 1: unless setShowCounts is called, a label shows once, when its stored count is
     * still 0.
     */
    int showCounts = 1;
    /**
     * Checked before the stored count, so when it is true showCounts is ignored, but the count
     * still goes up.
     */
    boolean alwaysShow;
    /**
     * Pages show in insertion order. GuideController opens index 0, so an empty list fails in
     * show().
     */
    final List<GuidePageConfig> pages = new ArrayList<>();
    OnGuideChangedListener listener;

    GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    /** 作为一页使用 */
    public static GuideBuilder create() {
        // Passes a null Activity, so the result can only be added as a page to another builder.
        return new GuideBuilder(null);
    }

    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** 同一标签最多显示的次数 */
    public GuideBuilder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public GuideBuilder setShowCount(int showCount) {
        return setShowCounts(showCount);
    }

    /** true 时不论显示过几次都显示 */
    public GuideBuilder setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public GuideBuilder alwaysShow(boolean alwaysShow) {
        return setAlwaysShow(alwaysShow);
    }

    public GuideBuilder addGuidePage(GuidePageConfig page) {
        pages.add(page);
        return this;
    }

    public GuideBuilder addGuideStep(GuideStep step) {
        return addGuidePage(step);
    }

    public GuideBuilder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** 显示引导层；该标签已显示够次数时不显示，返回的控制器也就无可移除 */
    public GuideController show() {
        GuideController controller = new GuideController(this);
        controller.show();
        return controller;
    }
}
