/*
 * Only wires the click in bind. The layout comes from getDefaultLayout, and the row's vm handles
 * navigation.
 */
package com.obvadex.optimize;

import android.view.View;

/**
 * 闲玩入口行：点击打开闲玩试玩墙。
 */
public class XianWanItem extends IntegralRowModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.integral_item_xianwan;
    }

    @Override
    public void bind(View view) {
        view.setOnClickListener(v -> vm.jumpToXW());
    }
}
