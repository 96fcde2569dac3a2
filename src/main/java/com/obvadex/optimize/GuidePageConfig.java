/*
 * Holds one page's data, which GuideController's layer reads: the highlight entries in the order
 * added, an optional layout resource, and the ids in that layout that advance the guide. The
 * setters return this for chaining. Highlight.rectIn turns a view's window position into
 * coordinates relative to the layer.
 */
package com.obvadex.optimize;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的一页：要高亮的控件，以及盖在暗色背景上的布局。
 */
public class GuidePageConfig {

    final List<Highlight> highlights = new ArrayList<>();
    /**
     * 0 means the page has no layout, and GuideLayout skips inflating.
     */
    int layoutRes;
    /** 布局中点击后关闭本页的控件 id */
    int[] clickIds = new int[0];

    public static GuidePageConfig newInstance() {
        return new GuidePageConfig();
    }

    /**
     * @param round   圆角半径（px）
     * @param padding 高亮区域比控件向外扩出的距离（px）
     * @param options 点击高亮区域的回调，可为 null
     */
    public GuidePageConfig addHighLight(View view, HighLight.Shape shape, int round, int padding, HighlightConfig options) {
        highlights.add(new Highlight(view, round, padding, options));
        return this;
    }

    public GuidePageConfig setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        // The varargs array is kept as given. If no ids are passed it is empty, and no view in the
        // layout advances the page.
        this.clickIds = clickIds;
        return this;
    }

    static class Highlight {
        final View view;
        final int round;
        final int padding;
        /**
         * May be null. A null here, or a null listener inside it, makes a tap on the highlight
         * count as a tap elsewhere.
         */
        final HighlightConfig options;

        Highlight(View view, int round, int padding, HighlightConfig options) {
            this.view = view;
            this.round = round;
            this.padding = padding;
            this.options = options;
        }

        /** 高亮区域在 parent 中的位置 */
        RectF rectIn(View parent) {
            int[] at = new int[2];
            int[] origin = new int[2];
            view.getLocationInWindow(at);
            // Both positions are window coordinates, so their difference places the view inside
            // the layer even if the layer does not start at the window origin.
            parent.getLocationInWindow(origin);
            float left = at[0] - origin[0];
            float top = at[1] - origin[1];
            // Example: view at (100, 300) in the window, layer at (0, 50), size 200x40, padding 8.
            // Then left is 100 and top is 250, giving the rectangle (92, 242, 308, 298).
            return new RectF(left - padding, top - padding,
                    left + view.getWidth() + padding, top + view.getHeight() + padding);
        }
    }
}
