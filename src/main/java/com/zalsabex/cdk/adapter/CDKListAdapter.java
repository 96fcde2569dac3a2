/*
 * Binds skin entries into rows of a data-binding layout, loads each entry's skin image, and sends
 * exchange-button taps to the view model. It starts the view model's guide only once, on the first
 * bind of the row at position 0, using that row's binding.
 */
package com.zalsabex.cdk.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.ImageOptions;
import com.obvadex.optimize.ClickUtils;
import com.obvadex.optimize.ItemGuideCallback;
import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.cdk.viewModel.CDKViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallCdkAdapterItemLayoutBinding;

public class CDKListAdapter extends BaseQuickAdapter<CDKPageBean.SkinListBean, BaseViewHolder> implements ItemGuideCallback {

    public CDKViewModel viewModel;

    /**
     * Cleared right after the guide runs and never set back here, so scrolling back to position 0
     * does not start the guide again.
     */
    public boolean guidePending = true;


    public CDKListAdapter(CDKViewModel itemViewModel) {
        super(R.layout.mall_cdk_adapter_item_layout);
        this.viewModel = itemViewModel;
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int viewType) {
        super.onItemViewHolderCreated(baseViewHolder, viewType);
        // Creates the binding once per row so convert can fetch it. Rows without one are skipped.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CDKPageBean.SkinListBean item) {
        if (item == null || baseViewHolder == null) {
            return;
        }
        MallCdkAdapterItemLayoutBinding itemBinding = baseViewHolder.getBinding();
        if (itemBinding != null) {
            if (baseViewHolder.getPosition() == 0) {
                if (guidePending) {
                    viewModel.guide(itemBinding);
                    guidePending = false;
                }
            }
            itemBinding.setSkinListBean(item);
            itemBinding.executePendingBindings();
            // Set again on each bind so that a recycled row passes its current binding to the view
            // model.
            itemBinding.tvCdkItemBtn.setOnClickListener(v -> {
                //防快速点击
                if (!ClickUtils.isNotFastClick()) {
                    return;
                }
                viewModel.onCDKItemExchangeClick(itemBinding);
            });

            // Loaded on each bind, so a recycled row's image is replaced with this item's skin.
            // The load uses a cross-fade and the shared default options.
            ImageLoader.with(itemBinding.ivGameSkin.getContext())
                    .load(item.getSkinImg())
                    .crossFade(true)
                    .apply(ImageOptions.defaultOptions)
                    .into(itemBinding.ivGameSkin);
        }
    }

}
