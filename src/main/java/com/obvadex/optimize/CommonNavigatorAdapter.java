/*
 * Abstract source that a navigator asks for the number of titles, the view for each title index,
 * and an optional indicator.
 */
package com.obvadex.optimize;

import android.content.Context;

/**
 * 导航器适配器：给出标题个数、每个标题的视图和指示器。
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract SelectionListener getTitleView(Context context, int index);

    /**
     * 返回 null 表示不画指示器
     */
    public abstract PagerIndicator getIndicator(Context context);
}
