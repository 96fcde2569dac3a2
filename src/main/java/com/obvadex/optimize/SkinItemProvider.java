/*
 * Binds mall skin rows to mall_content_item_layout. The view model is not held here but fetched on
 * each bind from the owning MallSkinListAdapter's quotaProvider, then set on the binding and used
 * by three click targets. The guideOffered flag limits the guide request to the first bound row
 * with status 0.
 */
package com.obvadex.optimize;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.adapter.MallSkinListAdapter;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.databinding.MallContentItemLayoutBinding;
import com.zalsabex.mall.viewModel.ContentViewModel;

import java.util.List;

/**
 * 商城皮肤行（类型 1）：兑换/获取金币按钮、收藏、整行点击交给列表的 ContentViewModel；第一个
 * 「获取金币」行请它显示新手引导。
 */
public class SkinItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    /** 所在列表的适配器模式 */
    public int mode;
    /**
     * Set once and not reset in this class, so the guide is offered at most once per provider
     * instance.
     */
    public boolean guideOffered;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_content_item_layout;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * The adapter gets no view model for this provider; in every mode that has skin rows it builds a
     * QuotaProvider with the list's view model.
     */
    public ContentViewModel viewModel() {
        // The adapter must be a MallSkinListAdapter with quotaProvider set; otherwise this throws
        // ClassCastException or NullPointerException.
        return ((MallSkinListAdapter) getAdapter()).quotaProvider.viewModel;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        MallContentItemLayoutBinding binding = helper.getBinding();
        GameSkinListBean.DataBean bean = (GameSkinListBean.DataBean) data;
        ContentViewModel viewModel = viewModel();
        // Stores the position as of this bind, so the value goes stale if rows move without a
        // rebind.
        bean.setPosition(helper.getAdapterPosition());
        binding.setViewModel(viewModel);
        binding.setDataBean(bean);
        binding.executePendingBindings();
        // This listener and the row listener below read binding.getDataBean() at click time, so
        // they act on whatever bean the row shows then.
        binding.tvOperatingBtn.setOnClickListener(v -> viewModel.onExchangeClick(binding.getDataBean(), binding));
        binding.ivILike.setOnClickListener(v -> viewModel.onILikeClick(binding));
        helper.itemView.setOnClickListener(v -> viewModel.onClickItem(binding.getDataBean()));
        // Rows bind in scroll order, so this is the first status-0 row bound, not necessarily the
        // first one in the list.
        if (!guideOffered && bean.getStatus() == 0) {
            guideOffered = true;
            viewModel.itemGuide(binding);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data, List<?> payloads) {
        convert(helper, data);
    }
}
