/*
 * A single-method contract that hands the loaded game title entries to the page that shows them.
 */
package com.obvadex.optimize;

import com.zalsabex.mall.bean.GameTitleBean;

import java.util.List;

/**
 * 商城页收到游戏标题列表（MallViewModel 的页面）。
 */
public interface GameTitleView {
    void showGameTitles(List<GameTitleBean.DataBean> titles);
}
