/*
 * Renders the head row of the mall content list. It binds a PanicBuyBean to a data-binding layout,
 * loads the bean's activity URL as the image and forwards taps on that image to the
 * ContentViewModel. The adapter first calls onViewHolderCreated to create the binding, then calls
 * convert to fill it for each row.
 */
package com.obvadex.optimize;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.databinding.MallContentItemHeadLayoutBinding;
import com.zalsabex.mall.viewModel.ContentViewModel;

/**
 * 商城皮肤item
 */
public class MallHeadItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    public ContentViewModel viewModel;

    public MallHeadItemProvider(ContentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_content_item_head_layout;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // convert only fills rows whose holder yields a binding, so the binding is created here
        // once for each view holder.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }

        // The cast below assumes that every item routed to this provider is a PanicBuyBean.
        MallContentItemHeadLayoutBinding binding = (MallContentItemHeadLayoutBinding) helper.getBinding();
        if (null != binding) {
            //必须要加的两行
            PanicBuyBean panicBuyBean = (PanicBuyBean) data;
            binding.setPanicBuyBean(panicBuyBean);
            binding.executePendingBindings();

            //点击图片跳转
            binding.ivGameSkin.setOnClickListener(v ->
            {
                // A tap does nothing when the activity URL is null or empty.
                if (panicBuyBean != null && !TextUtils.isEmpty(panicBuyBean.getActivityUrl())) {
                    viewModel.onItemHeadClick(panicBuyBean.getActivityUrl());
                }
            });

            //进行图片显示
            ImageLoader.with(binding.ivGameSkin.getContext())
                    .load(panicBuyBean.getActivityUrl())
                    .placeholder(R.drawable.mall_skin_item_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCachePolicy.ALL)
                    .into(binding.ivGameSkin);
        }
    }

    @Override
    public int getItemViewType() {
        // Type 2 is the value the adapter matches against an item's type to pick this provider for
        // that item.
        return 2;
    }
}
