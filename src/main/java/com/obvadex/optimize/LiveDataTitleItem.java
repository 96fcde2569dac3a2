/*
 * Title row that binds like its parent, then hides the title text while keeping its layout space.
 */
package com.obvadex.optimize;

import android.view.View;

/**
 * 不带标题文字的标题行（页面自己有标题时）：只有“玩法说明”。
 */
public class LiveDataTitleItem extends IntegralTitleItem {

    @Override
    public void bind(View view) {
        super.bind(view);
        view.findViewById(R.id.tv_integral_title).setVisibility(View.INVISIBLE);
    }
}
