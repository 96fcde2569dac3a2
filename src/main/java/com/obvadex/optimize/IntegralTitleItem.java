/*
 * Title row with no state of its own. Its only binding wires the how-to-play text to the view
 * model, passing the tapped view.
 */
package com.obvadex.optimize;

import android.view.View;

/**
 * 标题行：“试玩赚奖励”和“玩法说明”（打开引导弹框）。
 */
public class IntegralTitleItem extends IntegralRowModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.integral_item_title;
    }

    @Override
    public void bind(View view) {
        view.findViewById(R.id.tv_integral_how).setOnClickListener(v -> vm.setTurnYinDaoDialog(v));
    }
}
