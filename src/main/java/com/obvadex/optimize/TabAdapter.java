/*
 * Builds bottom tab views for a magic-indicator navigator from parallel title and icon lists and
 * ties them to a ViewPager. A click moves the pager without animation, and the navigator's
 * selection callbacks restyle the tab, hide its red dot and notify the listener. mCurrentItem is
 * shared by every tab's callback, so dot clearing and the listener call happen only when the
 * selected page changes. Set the red points before the navigator builds title views, because each
 * dot's first visibility is read at build time.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

/**
 * 首页底部标签：图标 + 标题 + 小红点。点击切到对应页；选中的标签换成选中样式，
 * 第一次切到某页时去掉它的小红点并通知 {@link TabSelectListener}。
 * 标题、图标列表按引用保存，调用方改动后刷新导航器即可显示新的内容。
 */
public class TabAdapter extends TabNavigatorAdapter {
    private final List<String> mTitles;
    private final ViewPager mViewPager;
    /**
     * Must have at least getCount() entries, because the count comes from the titles while each
     * view reads an icon at the same position.
     */
    private final List<Integer> mIcons;
    /**
     * May be null or shorter than the titles, and hasRedPoint treats missing entries as no dot.
     * Entries are cleared in place with set, so the list must support set.
     */
    private List<Boolean> mRedPoints;
    private TabSelectListener mTabSelectListener;
    /** 最近一次选中的页，初始为 ViewPager 当前页；只有换页才通知监听 */
    private int mCurrentItem;

    public interface TabSelectListener {
        void currentItem(int currentNumber);
    }

    public TabAdapter(List<String> titles, ViewPager viewPager, List<Integer> icons) {
        mTitles = titles;
        mViewPager = viewPager;
        mIcons = icons;
        mCurrentItem = viewPager.getCurrentItem();
    }

    /**
     * 按位置给出每个标签是否显示小红点
     */
    public void setRedPoints(List<Boolean> redPoints) {
        mRedPoints = redPoints;
    }

    public void setTabSelectListener(TabSelectListener listener) {
        mTabSelectListener = listener;
    }

    @Override
    public int getCount() {
        // Null titles give zero tabs instead of throwing.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public SelectionListener getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        final View content = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null);
        ImageView icon = content.findViewById(R.id.iv_tab_icon);
        TextView title = content.findViewById(R.id.tv_tab_title);
        final View redPoint = content.findViewById(R.id.v_red_point);
        icon.setImageResource(mIcons.get(index));
        title.setText(mTitles.get(index));
        redPoint.setVisibility(hasRedPoint(index) ? View.VISIBLE : View.GONE);
        titleView.setContentView(content);

        // Passing false skips the smooth scroll, so a tap jumps straight to the page.
        titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index, false));
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // The selected state is set before the early return, so the tab is restyled even
                // when the same page is selected again.
                content.setSelected(true);
                if (index == mCurrentItem) {
                    return;
                }
                mCurrentItem = index;
                // Only an existing true entry is rewritten, so a null or short list is left alone,
                // while the dot view is hidden in every case.
                if (hasRedPoint(index)) {
                    mRedPoints.set(index, false);
                }
                redPoint.setVisibility(View.GONE);
                if (mTabSelectListener != null) {
                    mTabSelectListener.currentItem(index);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                content.setSelected(false);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        return titleView;
    }

    @Override
    public PagerIndicator getIndicator(Context context) {
        // 选中样式由图标和标题自己显示
        return null;
    }

    private boolean hasRedPoint(int index) {
        // The bound check keeps a shorter list from throwing. For example, with two entries, index
        // 3 gives false.
        return mRedPoints != null && index < mRedPoints.size() && mRedPoints.get(index);
    }
}
