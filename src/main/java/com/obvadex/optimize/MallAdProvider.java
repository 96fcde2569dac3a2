/*
 * Binds the type-5 rows of a BaseItemProvider list. Each bind empties the row and then, if the
 * MallAdBean carries a NewsFeedAd with a view, moves that view into the row.
 */
package com.obvadex.optimize;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.MallAdBean;
import com.zalsabex.mall.viewModel.ContentViewModel;

/**
 * 列表里的自渲染广告（类型 5）：广告自己的 View 放进行里；空广告位留空。
 */
public class MallAdProvider extends BaseItemProvider<BaseCustomViewModel> {

    public ContentViewModel viewModel;

    public MallAdProvider(ContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_ad_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // The row's root view is the container, so clearing it also removes an ad left there by an
        // earlier bind of a recycled holder.
        ViewGroup container = (ViewGroup) helper.itemView;
        container.removeAllViews();
        // Every item given type 5 must be a MallAdBean, or this cast throws.
        NewsFeedAd ad = ((MallAdBean) data).getAdView();
        // With no ad or no view, the row stays empty after the clear above.
        if (ad != null && ad.adView != null) {
            View adView = ad.adView;
            // A View can have only one parent, and the same ad view may still sit in a row bound
            // earlier; addView throws IllegalStateException unless it is detached first.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
