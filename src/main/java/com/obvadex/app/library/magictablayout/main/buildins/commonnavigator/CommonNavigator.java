/*
 * Tab strip for a ViewPager. notifyDataSetChanged rebuilds the titles and the indicator from the
 * adapter; the titles share the width in adjust mode and scroll horizontally otherwise. onLayout
 * snapshots the title bounds, shares them with the indicator and aligns to the selection when no
 * drag is underway. Forwarded pager events set the title states. follow moves the indicator and
 * the scroll between title bounds and does nothing before the first layout.
 */
package com.obvadex.app.library.magictablayout.main.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.optimize.CommonNavigatorAdapter;
import com.obvadex.optimize.PagerIndicator;
import com.obvadex.optimize.SelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用导航器：一排标题（adjustMode 时平分宽度，否则可横向滚动）加一个可选的指示器。
 * 选中的标题收到 onSelected/onEnter，其余的收到 onDeselected/onLeave。
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /** 滚动时选中标题的中心停在宽度的这个比例处 */
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private PagerIndicator mIndicator;
    /**
     * Kept in the adapter's order; mTitleBounds holds their bounds at the same indexes once laid
     * out.
     */
    private final List<SelectionListener> mTitleViews = new ArrayList<>();
    /**
     * One list object for the navigator's whole life. The indicator keeps a reference to it, so
     * refilling it in onLayout updates what the indicator reads.
     */
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private int mSelectedIndex;
    /**
     * onLayout re-aligns to the selection only while this is idle, so a relayout during a drag
     * does not jump.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * 按适配器重建标题和指示器，保留当前选中项。
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        mTitleViews.clear();
        mTitleBounds.clear();
        Context context = getContext();
        mTitleContainer = new LinearLayout(context);
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each title must also be a View, since it is cast to one to be added and measured.
            SelectionListener title = mAdapter.getTitleView(context, i);
            // Adjust mode gives each title width 0 and weight 1, so three titles in 360 px get 120
            // px each. Otherwise each title takes its own width.
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
            mTitleViews.add(title);
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);

        // 指示器在标题下层
        FrameLayout content = new FrameLayout(context);
        if (mIndicator != null) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the scroll view's width when the titles are
            // narrower, so the indicator frame still spans the strip.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection across rebuilds while it is still valid. A selection of 4 with a new
        // count of 3 falls back to 0.
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        if (count > 0) {
            onPageSelected(mSelectedIndex);
        }
    }

    public void onPageSelected(int position) {
        mSelectedIndex = position;
        int count = mTitleViews.size();
        // The title at position gets onSelected and a full onEnter, and every other title gets
        // onDeselected and a full onLeave. A position outside the list leaves every title
        // deselected.
        for (int i = 0; i < count; i++) {
            SelectionListener title = mTitleViews.get(i);
            if (i == position) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, false);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, false);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleViews.size();
        if (count == 0) {
            return;
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        if (positionOffset == 0f) {
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    mTitleViews.get(i).onEnter(i, count, 1f, leftToRight);
                } else {
                    mTitleViews.get(i).onLeave(i, count, 1f, leftToRight);
                }
            }
        } else if (position + 1 < count) {
            mTitleViews.get(position).onLeave(position, count, positionOffset, leftToRight);
            mTitleViews.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        follow(position, positionOffset, positionOffsetPixels);
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    /** 指示器和滚动位置跟到 position + positionOffset 处 */
    private void follow(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleBounds.isEmpty()) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (mScrollView != null) {
            int last = mTitleBounds.size() - 1;
            // Clamping to last makes the final title its own next, so the target stays put.
            Rect current = mTitleBounds.get(Math.min(position, last));
            Rect next = mTitleBounds.get(Math.min(position + 1, last));
            float pivot = mScrollView.getWidth() * mScrollPivotX;
            float from = current.exactCenterX() - pivot;
            float to = next.exactCenterX() - pivot;
            // Interpolates between the scroll offsets that center each title at the pivot. Width
            // 400 and pivot 0.5 give 200; centers 150 and 350 at offset 0.5 give from -50, to 150,
            // and a scroll of 50. HorizontalScrollView clamps any value outside its range.
            mScrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mTitleBounds.clear();
        for (SelectionListener title : mTitleViews) {
            View v = (View) title;
            // These bounds are relative to the title container, which starts at the content's
            // origin, so they match the indicator's coordinates.
            mTitleBounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mTitleBounds);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            follow(mSelectedIndex, 0f, 0);
        }
    }
}
