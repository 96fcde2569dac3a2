/*
 * Indicator contract: it gets the title bounds once they are laid out, then the scroll progress as
 * the pager moves.
 */
package com.obvadex.optimize;

import android.graphics.Rect;

import java.util.List;

/**
 * 指示器：跟随 ViewPager 滚动，画在标题下面。
 */
public interface PagerIndicator {

    /**
     * 标题的位置（相对标题栏），布局后由导航器给出
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
