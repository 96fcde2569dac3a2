/*
 * Builds a multi-type list adapter whose item providers depend on a view mode chosen at
 * construction, and maps each row's bean class and position to an item type number. Quota updates
 * and refreshes are forwarded to whichever providers that mode created.
 */
package com.zalsabex.mall.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.obvadex.optimize.SkinItemProvider;
import com.obvadex.optimize.PanicBuyProvider;
import com.obvadex.optimize.MallAdProvider;
import com.obvadex.optimize.QuotaProvider;
import com.obvadex.optimize.SkinBannerProvider;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.bean.CDKBean;
import com.zalsabex.mall.bean.MallAdBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.viewModel.ContentViewModel;

import java.util.List;

public class MallSkinListAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public QuotaProvider quotaProvider;
    public PanicBuyProvider panicProvider;

    /**
     * Defaults to 2, and the constructor stores only modes 2 and 3, so modes 0 and 1 keep 2 here,
     * which decides the fallback type in getItemType.
     */
    public int viewMode = 2;

    public MallSkinListAdapter(ContentViewModel viewModel, int viewMode) {
        // Mode 0 registers quota, skins and ad (ContentFragment inserts ad rows on every game's
        // full page), 1 the banner only, 2 ad, skins and quota, 3 panic buy only. Any other value
        // registers nothing.
        if (viewMode == 0) {
            quotaProvider = new QuotaProvider(viewModel);
            addItemProvider(quotaProvider);
            addItemProvider(new MallAdProvider(viewModel));
            // 皮肤列表
            SkinItemProvider provider = new SkinItemProvider();
            provider.setMode(viewMode);
            addItemProvider(provider);
        } else if (viewMode == 1) {
            /**加载皮肤bannel*/
            addItemProvider(new SkinBannerProvider(viewModel));
        } else if (viewMode == 2) {
            //加载广告
            addItemProvider(new MallAdProvider(viewModel));
            //列表
            SkinItemProvider provider = new SkinItemProvider();
            provider.setMode(viewMode);
            addItemProvider(provider);
            quotaProvider = new QuotaProvider(viewModel);
            addItemProvider(quotaProvider);
            this.viewMode = viewMode;
        } else if (viewMode == 3) {
            panicProvider = new PanicBuyProvider(viewModel);
            addItemProvider(panicProvider);
            this.viewMode = viewMode;
        }
    }

    /**
     * Modes 0 and 2 create only the quota provider and mode 3 only the panic-buy provider, so each
     * provider that exists receives the update.
     */
    public void updateQuota(UserQuotaBean quotaBean) {
        if (quotaProvider != null) {
            quotaProvider.updateQuota(quotaBean);
        }
        if (panicProvider != null) {
            panicProvider.updateQuota(quotaBean);
        }
    }

    /**
     * Only the quota provider refreshes, so in modes 1 and 3 this does nothing.
     */
    public void refresh() {
        if (quotaProvider != null) {
            quotaProvider.refresh();
        }

    }

    @Override
    public int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Ad beans give 5, a panic-buy bean gives 2 only at position 0, a CDK bean gives 3 only at
        // position 1, and other rows give 4 in mode 3 or 1 otherwise; a panic-buy bean at position
        // 2 gets 0.
        int type = 0;

        try {
            if (data.get(position) instanceof MallAdBean) {
                type = 5;
            } else if (data.get(position) instanceof PanicBuyBean) {
                if (position == 0) {
                    type = 2;
                } else {
                    type = 0;
                }
            } else if (data.get(position) instanceof CDKBean) {
                if (position == 1) {
                    type = 3;
                } else {
                    type = 0;
                }
            } else {
                if (viewMode == 2) {
                    type = 1;
                } else if (viewMode == 3) {
                    type = 4;
                } else {
                    type = 1;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a position outside the list, falls back to type 0.
            type = 0;
            e.printStackTrace();
        }

        return type;
    }
}
