package com.zalsabex.mall.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.optimize.ImageBindingAdapter;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.viewModel.ContentViewModel;

/**
 * What a skin row and a favourite cell show of their skin: picture, name, coins, active points,
 * the like heart (selected while a favourite) and the action button, whose text the view model
 * gives and whose colour follows the status (1/3 exchange, 2 exchanged, else get coins).
 */
final class SkinRowViews {

    private SkinRowViews() {
    }

    static void bind(ImageView skinImg, TextView name, TextView reward, TextView active, ImageView like, TextView button,
                     GameSkinListBean.DataBean bean, ContentViewModel viewModel) {
        if (bean == null) {
            return;
        }
        ImageBindingAdapter.loadImage(skinImg, bean.getSkinImg());
        name.setText(bean.getSkin());
        reward.setText(reward.getResources().getString(R.string.mall_skin_item_reward, bean.getSkinReward()));
        active.setText(active.getResources().getString(R.string.mall_skin_item_active, bean.getSkinActive()));
        like.setSelected(bean.getFavorite() == 0);
        int status = bean.getStatus();
        button.setText(viewModel == null ? null : viewModel.statusText(status));
        button.setBackgroundResource(status == 1 || status == 3 ? R.drawable.mall_skin_item_lijiduihuan
                : status == 2 ? R.drawable.mall_skin_item_yiduihuan : R.drawable.mall_skin_item_huoqujinbi);
    }
}
