/*
 * SmartRefreshLayout that also satisfies RefreshLayout; the one- and two-argument constructors
 * cover creation from code and from XML inflation.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The mall lists' SmartRefreshLayout.
 */
public class SmartRefreshView extends SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshView(Context context) {
        super(context);
    }

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
