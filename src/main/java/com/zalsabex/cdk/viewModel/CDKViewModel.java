/*
 * View model behind the CDK fragment. It owns a CDKModel, the paging state, the fragment's binding
 * and a context. Requests for page info, exchanges and the user quota go through the model, and
 * onLoadFinish sends each result on by its type. An item click goes to onCDKItemExchangeClick,
 * which either opens a web page for gift-bundle items or calls cdkExchange. cdkExchange checks the
 * user's diamonds and activity before calling model.exchangeSkin. A successful exchange reloads
 * page 1 and the quota, and a failure opens the diamond-shortage dialog. setDataBinding must run
 * before results can be applied to the screen.
 */
package com.zalsabex.cdk.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.CDKModel;
import com.obvadex.optimize.CDKView;
import com.obvadex.optimize.EventReporter;
import com.obvadex.optimize.ModelRequest;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.UserQuotaManager;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.zalsabex.cdk.bean.CDKExchangeBean;
import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.cdk.dialog.ExchangeSuccessDialog;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.databinding.MallCdkAdapterItemLayoutBinding;
import com.zalsabex.mall.databinding.MallCdkFragmentLayoutBinding;

import java.util.List;

public class CDKViewModel extends MvmBaseViewModel<CDKView, CDKModel> implements IModelListener {
    public MallCdkFragmentLayoutBinding mDataBinding;
    /**
     * The next page to request. It starts at 1, is advanced by the fragment's showSkinList, and is
     * reset to 1 after a successful exchange or by receiveDiamonds.
     */
    public int page = 1;
    /**
     * The page size the fragment compares each batch against to detect the last page. Requests
     * pass the literal 10, which matches this default.
     */
    public int count = 10;
    public String wechatOrderID;
    /**
     * Set in initModel. exchangeProcess casts it to FragmentActivity for the success dialog, so it
     * must be that kind of activity; the fragment passes getActivity().
     */
    public Context mContext;


    @Override
    public void initModel(Context mContext) {
        this.mContext = mContext;
        model = new CDKModel();
        model.register(this);
        if (model != null) {
            // The first request: 10 items, page 1, type 2.
            cdkPageInfo(10, 1, 2);
        }
    }

    @Override
    public void onLoadFinish(ModelRequest request, Object data) {
        if (data instanceof CDKPageBean) {
            pageDataProcess((CDKPageBean) data);
        } else if (data instanceof CDKExchangeBean) {
            exchangeProcess((CDKExchangeBean) data);
        } else if (data instanceof UserQuotaBean) {
            // The quota is stored on the binding, and cdkExchange later reads the user's diamond
            // count from it.
            mDataBinding.setUserQuotaBean((UserQuotaBean) data);
        }
    }

    private void exchangeProcess(CDKExchangeBean cdkExchangeBean) {
        if (cdkExchangeBean == null) return;
        // On success, resetting the page to 1 and requesting page 1 makes the new list replace the
        // old one. The quota is re-requested so the balance shown is current. On failure, the
        // shortfall reported by the server goes to the shortage dialog.
        if (cdkExchangeBean.isStatus()) {
            setPage(1);
            cdkPageInfo(10, 1, 2);
            getUserQuota();
            if (mContext != null) {
                EventReporter.report(mContext, StatConstants.EXCHANGE_SUCCESS);
            }
            ExchangeSuccessDialog.showDialog((FragmentActivity) mContext, cdkExchangeBean);
        } else {
            lackOfDiamonds(cdkExchangeBean.getWantage());
        }
    }

    private void pageDataProcess(CDKPageBean cdkPageBean) {
        // Results without user diamond info are dropped. Because of this, the page bean that
        // getDiamondClick reads always has that info.
        if (cdkPageBean == null || cdkPageBean.getUserDiamondInfo() == null) return;
        if (mDataBinding == null) return;
        mDataBinding.setCdkPageBean(cdkPageBean);
        List<CDKPageBean.SkinListBean> skinListBeans = cdkPageBean.getSkinList();
        if (getPageView() != null) {
            getPageView().showSkinList(skinListBeans);
        }
        //是否是新用户
        if (cdkPageBean.isNewUser()) {
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "sendRewards",
                new Object[]{cdkPageBean.getReward(), mContext, 0});
        }
    }


    public void payOrder(String out_trade_no, String wechatOrderID, int goods_price, String cp_trans_id) {
        // The field becomes "" when the id is blank, but the model is still given the raw
        // argument.
        if (!TextUtils.isEmpty(wechatOrderID)) {
            this.wechatOrderID = wechatOrderID;
        } else {
            this.wechatOrderID = "";
        }
        if (model == null) return;
        model.payOrder(out_trade_no, wechatOrderID, goods_price, cp_trans_id);
    }

    /**
     * Reachable by route path through the binding made in the fragment. It resets paging to page 1
     * before reloading the model.
     */
    @DNMethodRoute("/CDKey/cDKViewModel/receiveDiamonds")
    public void receiveDiamonds() {
        if (model == null) return;
        setPage(1);
        model.reload();
    }

    public void getUserQuota() {
        if (model == null) return;
        model.requestUserQuota();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoadFail(ModelRequest request, String msg) {

    }

    public void cdkExchange(MallCdkAdapterItemLayoutBinding binding) {
        // Both the user's quota and the item must be present. Diamonds are checked first, against
        // the quota on the binding: with 30 diamonds and an item costing 50, the shortfall is 20
        // and the shortage dialog opens with 20. Activity is checked second, against
        // UserQuotaManager. Only when both checks pass is exchangeSkin sent.
        if (mDataBinding == null || mDataBinding.getUserQuotaBean() == null
            || binding.getSkinListBean() == null) return;
        CDKPageBean.SkinListBean dataBean = binding.getSkinListBean();
        if (dataBean == null) {
            return;
        }
        int userDiamond = mDataBinding.getUserQuotaBean().getUserDiamond();
        int diamond = dataBean.getDiamond();
        if (userDiamond < diamond) {
            int lack = diamond - userDiamond;
            lackOfDiamonds(lack);
            return;
        }
        int skinActive = dataBean.getSkinActive();
        int userActive = UserQuotaManager.getInstance().getQuota().getUserActive();
        if (userActive < skinActive) {
            if (mContext != null) {
                EventReporter.report(mContext, StatConstants.ACTIVE_LACK);
            }
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                "exchangeFailure", new Object[]{18, mContext, 17, ""});
            return;
        }

        int id = dataBean.getId();
        if (model == null) return;
        model.exchangeSkin(id);
    }

    public void setDataBinding(MallCdkFragmentLayoutBinding mDataBinding) {
        this.mDataBinding = mDataBinding;
        // Also gives the binding this view model so that layout expressions can call it. The
        // argument must not be null.
        this.mDataBinding.setViewModel(this);
    }


    public void getDiamondClick() {
        // Does nothing until a page result has been applied to the binding.
        if (mDataBinding == null || mDataBinding.getCdkPageBean() == null) return;
        EventReporter.report(mContext, StatConstants.GET_DIAMOND_CLICK);

        int playVideoReward = mDataBinding.getCdkPageBean().getPlayVideoReward();
        int minDiamond = mDataBinding.getCdkPageBean().getMinDiamond();
        int currentDiamond = mDataBinding.getCdkPageBean().getUserDiamondInfo().getCurrentDiamond();
        // The diamonds still needed to reach the minimum, never negative. With a minimum of 100
        // and 60 diamonds held, the result is 40. Holding 100 or 120 gives 0.
        int diamondToGet = 0;
        if (currentDiamond <= minDiamond) {
            diamondToGet = minDiamond - currentDiamond;
        }
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "getDiamonds",
            new Object[]{26, playVideoReward, diamondToGet, mContext});

    }

    public void lackOfDiamonds(int lack) {
        // Does nothing until a page result is on the binding, because the dialog needs the page's
        // video reward. A negative shortfall is raised to 0 before the dialog opens.
        if (mDataBinding == null || mDataBinding.getCdkPageBean() == null) return;
        if (mContext != null) {
            EventReporter.report(mContext, StatConstants.DIAMOND_LACK);
        }
        int playVideoReward = mDataBinding.getCdkPageBean().getPlayVideoReward();
        if (lack < 0) {
            lack = 0;
        }
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
            "lackOfDiamonds", new Object[]{26, playVideoReward, lack, mContext});
    }

    public void cdkPageInfo(int count, int page, int skinType) {
        // Does nothing until initModel has created the model.
        if (model != null) {
            model.requestPageInfo(count, page, skinType);
        }
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Items whose attribute equals the gift-bundle text skip the in-app exchange and open a web
     * page instead. That branch checks activity before diamonds, the reverse of cdkExchange's
     * order, and takes both values from UserQuotaManager. The item id is passed as a parameter: an
     * id of 7 gives "&skinId=7". All other items go through cdkExchange.
     */
    public void onCDKItemExchangeClick(MallCdkAdapterItemLayoutBinding binding) {
        CDKPageBean.SkinListBean skinListBean = binding.getSkinListBean();
        if (skinListBean == null) return;

        int id = skinListBean.getId();
        //跳转外部H5兑换礼包
        if ("周边礼包".equals(skinListBean.getSkinAttributes())) {
            int userActive = UserQuotaManager.getInstance().getQuota().getUserActive();
            if (userActive < skinListBean.getSkinActive()) {
                if (mContext != null) {
                    EventReporter.report(mContext, StatConstants.ACTIVE_LACK);
                }
                ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                    "exchangeFailure", new Object[]{18, mContext, 17, ""});
                return;
            }

            int userDiamond = UserQuotaManager.getInstance().getQuota().getUserDiamond();
            if (userDiamond < skinListBean.getDiamond()) {
                lackOfDiamonds(skinListBean.getDiamond() - userDiamond);
                return;
            }
            if (mContext != null) {
                EventReporter.report(mContext, StatConstants.PERIPHERY_EXCHANGE);
            }
            RouteProvider.getInstance()
                .build("/web/webActivity")
                .withString("url", "https://recharge-web.example/xylpf/index.html#/periphery")
                .withString("parameter", "&skinId=" + id).navigation();
        } else {
            cdkExchange(binding);
        }
    }

    public void guide(MallCdkAdapterItemLayoutBinding binding) {
        // Passes the item binding to the page view, which shows the diamond guide first and then
        // the exchange guide for the same item.
        if (getPageView() == null || binding == null) return;
        getPageView().showDiamondGuide(binding);
    }
}
