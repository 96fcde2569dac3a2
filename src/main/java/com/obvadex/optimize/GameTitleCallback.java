package com.obvadex.optimize;

import com.zalsabex.mall.bean.GameTitleBean;

import java.util.List;

/**
 * {@link GameTitleView} under the name MallFragment implements: showGameTitles hands on to
 * onGameTitleLoaded.
 */
public interface GameTitleCallback extends GameTitleView {
    void onGameTitleLoaded(List<GameTitleBean.DataBean> titles);

    @Override
    default void showGameTitles(List<GameTitleBean.DataBean> titles) {
        onGameTitleLoaded(titles);
    }
}
