/*
 * Declares the views of one search result row and its two bound values, a view model and a skin
 * entry. The views are a skin picture, name, reward text and action button inside two containers.
 * The setters are abstract and left to a subclass; the getters return the last value set, which
 * may be null.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.viewModel.ContentViewModel;

/**
 * Binding of mall_search_item_layout, one search result: variables viewModel and dataBean.
 */
public abstract class MallSearchItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGameSkin;

    @NonNull
    public final RelativeLayout rlDivOne;

    @NonNull
    public final LinearLayout rlItemView;

    @NonNull
    public final TextView tvOperatingBtn;

    @NonNull
    public final TextView tvSkinName;

    @NonNull
    public final TextView tvSkinReward;

    /**
     * Null until a subclass stores one; the getter then returns null.
     */
    @Bindable
    protected ContentViewModel mViewModel;

    /**
     * Holds whatever the subclass's setter stores; nothing here watches it.
     */
    @Bindable
    protected GameSkinListBean.DataBean mDataBean;

    /**
     * localFieldCount sets how many observed values the subclass may register.
     */
    protected MallSearchItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivGameSkin,
            RelativeLayout rlDivOne, LinearLayout rlItemView, TextView tvOperatingBtn, TextView tvSkinName, TextView tvSkinReward) {
        super(bindingComponent, root, localFieldCount);
        this.ivGameSkin = ivGameSkin;
        this.rlDivOne = rlDivOne;
        this.rlItemView = rlItemView;
        this.tvOperatingBtn = tvOperatingBtn;
        this.tvSkinName = tvSkinName;
        this.tvSkinReward = tvSkinReward;
    }

    /**
     * Storing and redrawing are up to the subclass; this class only declares the slot.
     */
    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @Nullable
    public ContentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setDataBean(@Nullable GameSkinListBean.DataBean dataBean);

    @Nullable
    public GameSkinListBean.DataBean getDataBean() {
        return mDataBean;
    }
}
