/*
 * Extends the list-head provider so the head row also shows the user's active value and diamonds
 * from a stored UserQuotaBean. updateQuota stores the quota and redraws row 0 only, and only when
 * that row is a PanicBuyBean.
 */
package com.obvadex.optimize;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.databinding.MallContentItemHeadLayoutBinding;
import com.zalsabex.mall.viewModel.ContentViewModel;

/**
 * 列表头（疯抢，类型 2）外加用户的活跃度与钻石。
 */
public class QuotaProvider extends MallHeadItemProvider {

    public UserQuotaBean quota;

    public QuotaProvider(ContentViewModel viewModel) {
        super(viewModel);
    }

    public void updateQuota(UserQuotaBean quotaBean) {
        quota = quotaBean;
        refresh();
    }

    /** 列表有头时重绘它。 */
    public void refresh() {
        BaseProviderMultiAdapter<BaseCustomViewModel> adapter = getAdapter();
        // Skips the redraw when the provider has no adapter, the list is empty, or the first item
        // is not the head, so no other row is redrawn.
        if (adapter != null && !adapter.getData().isEmpty() && adapter.getData().get(0) instanceof PanicBuyBean) {
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        super.convert(helper, data);
        MallContentItemHeadLayoutBinding binding = helper.getBinding();
        // The base binding runs first. The quota text is written only when a binding exists and a
        // quota has arrived.
        if (binding != null && quota != null) {
            binding.tvUserQuota.setText(helper.itemView.getContext().getString(R.string.mall_head_quota,
                    quota.getUserActive(), quota.getUserDiamond()));
        }
    }
}
