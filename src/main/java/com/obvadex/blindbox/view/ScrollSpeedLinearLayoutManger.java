/*
 * Replaces the layout manager's smooth scroll with a LinearSmoothScroller whose speed is a fixed
 * number of milliseconds per pixel. Scrolling to a position therefore travels at the same rate on
 * every screen density.
 */
package com.obvadex.blindbox.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动比默认慢的 LinearLayoutManager（每像素 {@link #MILLIS_PER_PIXEL} 毫秒）。
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    public static final float MILLIS_PER_PIXEL = 3f;

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The DisplayMetrics are ignored; at 3 ms per pixel a 300 px distance takes
                // roughly 900 ms.
                return MILLIS_PER_PIXEL;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
