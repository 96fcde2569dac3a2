/*
 * Binds grid cells of view type 4 in a multi-type list adapter. Each cell is a
 * GameSkinListBean.DataBean shown through data binding, and its exchange button, like icon and
 * whole cell are routed to ContentViewModel. A shared UserQuotaBean, set through updateQuota, puts
 * the user's active value beside each cell's required value. Changing the quota redraws every row,
 * and payload updates fall back to a full rebind.
 */
package com.obvadex.optimize;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.databinding.MallContentGridItemLayoutBinding;
import com.zalsabex.mall.viewModel.ContentViewModel;

import java.util.List;

/**
 * 收藏格子（类型 4）：兑换/获取金币按钮、收藏、点击交给 ContentViewModel；有用户额度时格子里写出
 * 已有与所需的活跃度。
 */
public class PanicBuyProvider extends BaseItemProvider<BaseCustomViewModel> {

    public ContentViewModel viewModel;
    public UserQuotaBean quota;

    public PanicBuyProvider(ContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The quota is stored before the notify because convert reads the field during the rebind.
     * Before the provider is attached to an adapter, only the field changes.
     */
    public void updateQuota(UserQuotaBean quotaBean) {
        quota = quotaBean;
        BaseProviderMultiAdapter<BaseCustomViewModel> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getData().size());
        }
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_content_grid_item_layout;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        MallContentGridItemLayoutBinding binding = helper.getBinding();
        // The cast assumes every item of type 4 is a DataBean; any other model here throws
        // ClassCastException.
        GameSkinListBean.DataBean bean = (GameSkinListBean.DataBean) data;
        bean.setPosition(helper.getAdapterPosition());
        binding.setViewModel(viewModel);
        binding.setDataBean(bean);
        binding.executePendingBindings();
        if (quota != null) {
            // Shown as the user's value over the required value, e.g. 30/50. While no quota has
            // arrived, the text keeps whatever the binding set.
            binding.tvSkinActive.setText(quota.getUserActive() + "/" + bean.getSkinActive());
        }
        binding.tvOperatingBtn.setOnClickListener(v -> viewModel.onExchangeClick(binding.getDataBean(), binding));
        binding.ivILike.setOnClickListener(v -> viewModel.onILikeClick(binding));
        helper.itemView.setOnClickListener(v -> viewModel.onClickItem(binding.getDataBean()));
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data, List<?> payloads) {
        convert(helper, data);
    }
}
