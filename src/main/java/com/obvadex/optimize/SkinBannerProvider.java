/*
 * Binds search-result rows to mall_search_item_layout. The holder's view gets its data binding
 * once on creation. Each convert then casts the item to GameSkinListBean.DataBean, stores its
 * adapter position, and hands the bean and the shared ContentViewModel to the binding.
 */
package com.obvadex.optimize;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.databinding.MallSearchItemLayoutBinding;
import com.zalsabex.mall.viewModel.ContentViewModel;

import java.util.List;

/**
 * 搜索结果行（类型 1）：按钮兑换或获取金币，整行点击交给 ContentViewModel。
 */
public class SkinBannerProvider extends BaseItemProvider<BaseCustomViewModel> {

    public ContentViewModel viewModel;

    public SkinBannerProvider(ContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_search_item_layout;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches the binding here so convert can fetch it with helper.getBinding().
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        MallSearchItemLayoutBinding binding = helper.getBinding();
        // Any other item type that reaches view type 1 throws ClassCastException.
        GameSkinListBean.DataBean bean = (GameSkinListBean.DataBean) data;
        bean.setPosition(helper.getAdapterPosition());
        binding.setViewModel(viewModel);
        binding.setDataBean(bean);
        binding.executePendingBindings();
        // Both listeners are replaced on each bind and capture this bean, so a recycled row acts
        // on the item it now shows.
        binding.tvOperatingBtn.setOnClickListener(v -> viewModel.onExchangeClick(bean));
        binding.rlItemView.setOnClickListener(v -> viewModel.onClickItem(bean));
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data, List<?> payloads) {
        // Payloads are ignored, so a partial update does a full rebind.
        convert(helper, data);
    }
}
