/*
 * A LinearLayoutManager whose smooth scrolls move at a fixed pace instead of the density-based
 * default.
 */
package com.obvadex.blindbox.weiget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LuckLLManager extends LinearLayoutManager {

    public LuckLLManager(Context context) {
        super(context);
    }

    public LuckLLManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // calculateSpeedPerPixel returns milliseconds per pixel, so returning 1 fixes the pace at
        // 1 ms per pixel on any screen density. A 600 px scroll takes about 600 ms.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //调节该值控制速度
                return 1;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
