/*
 * Declares the views of one mall skin row and its two bound values, a skin entry and a view model.
 * It matches the favourites cell plus an extra exchange-count text. The setters are abstract so
 * the Impl subclass can watch the entry and schedule redraws. The getters return the last value
 * set, possibly null.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.viewModel.ContentViewModel;

/**
 * Binding of mall_content_item_layout, one skin row of the mall list: variables dataBean and
 * viewModel.
 */
public abstract class MallContentItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGameSkin;

    @NonNull
    public final ImageView ivILike;

    /**
     * Shows the exchange count framed by two string resources. It is written only when an entry is
     * set.
     */
    @NonNull
    public final TextView tvExchangeVolume;

    @NonNull
    public final TextView tvOperatingBtn;

    @NonNull
    public final TextView tvSkinActive;

    @NonNull
    public final TextView tvSkinName;

    @NonNull
    public final TextView tvSkinReward;

    /**
     * Watched for property changes by the Impl subclass. While null, the row keeps its old
     * content.
     */
    @Bindable
    protected GameSkinListBean.DataBean mDataBean;

    /**
     * Not watched: a change inside it does not redraw the row; only setting a new view model does.
     */
    @Bindable
    protected ContentViewModel mViewModel;

    /**
     * localFieldCount is the number of watched values; the Impl subclass passes one.
     */
    protected MallContentItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivGameSkin,
            ImageView ivILike, TextView tvExchangeVolume, TextView tvOperatingBtn, TextView tvSkinActive, TextView tvSkinName,
            TextView tvSkinReward) {
        super(bindingComponent, root, localFieldCount);
        this.ivGameSkin = ivGameSkin;
        this.ivILike = ivILike;
        this.tvExchangeVolume = tvExchangeVolume;
        this.tvOperatingBtn = tvOperatingBtn;
        this.tvSkinActive = tvSkinActive;
        this.tvSkinName = tvSkinName;
        this.tvSkinReward = tvSkinReward;
    }

    public abstract void setDataBean(@Nullable GameSkinListBean.DataBean dataBean);

    @Nullable
    public GameSkinListBean.DataBean getDataBean() {
        return mDataBean;
    }

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @Nullable
    public ContentViewModel getViewModel() {
        return mViewModel;
    }
}
