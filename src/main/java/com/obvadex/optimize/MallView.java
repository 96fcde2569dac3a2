/*
 * Callbacks a mall screen implements to receive panic-buy data, images, a skin list with paging
 * flags, the user quota and content bindings. It also receives completion, error and item-action
 * events.
 */
package com.obvadex.optimize;

import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.databinding.MallContentItemLayoutBinding;

import java.util.List;

public interface MallView {

    void showPanicBuy(PanicBuyBean panicBuyData);

    void showImages(List<String> images);

    void showSkinList(List<GameSkinListBean.DataBean> skinList, boolean canLoadMore, boolean refresh);

    void showUserQuota(UserQuotaBean userQuota);

    void showContent(MallContentItemLayoutBinding contentBinding);

    void onComplete();

    void onError();

    void onAction(int position, Object object);
}
