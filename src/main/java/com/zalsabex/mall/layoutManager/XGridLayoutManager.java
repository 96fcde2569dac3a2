/*
 * Grid layout manager that reports an IndexOutOfBoundsException during layout instead of crashing;
 * that layout pass is abandoned.
 */
package com.zalsabex.mall.layoutManager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.ErrorReporter;

/**
 * 网格布局，列表数据在两次通知之间换了长度时不崩：这次布局放弃并记下异常，下次通知后再排。
 */
public class XGridLayoutManager extends GridLayoutManager {

    public XGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // May throw when the adapter's item count changed without a matching notification.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught; any other exception from layout still
            // propagates.
            ErrorReporter.report(e);
        }
    }
}
