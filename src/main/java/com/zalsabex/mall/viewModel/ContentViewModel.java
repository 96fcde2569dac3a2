/*
 * Acts as the view model for the skin mall's content lists. Click handlers record which list row
 * or grid cell was touched and call the shared SkinMallPresenter. The presenter answers through
 * onLoadFinish, which dispatches on the runtime type of each result to refresh the list, show
 * dialogs or update the recorded row. The balance cached from the last quota load gates exchanges,
 * and mBy, mGameName and mId remember the last list request so a successful exchange can reload
 * it. initModel must run first, because most request methods return silently while model is null;
 * only collectCoins and continueCoins create the model on demand.
 */
package com.zalsabex.mall.viewModel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.ErrorReporter;
import com.obvadex.optimize.Logger;
import com.obvadex.optimize.SkinCollectManager;
import com.obvadex.optimize.SkinMallPresenter;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.ModelRequest;
import com.obvadex.optimize.MallView;
import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.EventReporter;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.zalsabex.cdk.ui.CDKActivity;
import com.zalsabex.mall.bean.ExchangeResultBean;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.GetRewardBean;
import com.zalsabex.mall.bean.GetRewardBean1;
import com.zalsabex.mall.bean.LikeBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.bean.UserQuotaBean1;
import com.zalsabex.mall.bean.UserQuotaBean2;
import com.zalsabex.mall.databinding.MallContentGridItemLayoutBinding;
import com.zalsabex.mall.databinding.MallContentItemLayoutBinding;
import com.zalsabex.mall.dialog.MallSkinDiamondExchange;
import com.zalsabex.mall.dialog.MallSkinExchange;
import com.zalsabex.mall.dialog.MallSkinExchangeSuccess;
import com.zalsabex.mall.views.dialog.MallGoldShowDialog;

import java.util.Calendar;
import java.util.List;

public class ContentViewModel extends MvmBaseViewModel<MallView, SkinMallPresenter> implements IModelListener {

    /**
     * Row binding of the last list-row like or exchange click. collectionLogic and
     * exchangeSkinResult update this row, and it is only replaced by the next such click.
     */
    public MallContentItemLayoutBinding mItemClickBinding;
    /**
     * Grid-cell counterpart of mItemClickBinding. While it is set, like and exchange results also
     * notify SkinCollectManager and reload the favorite list.
     */
    public MallContentGridItemLayoutBinding mGridItemClickBinding;

    /**
     * Last balance returned by loadUserBalance. It is null until the first response, and
     * ifCanExchange will not proceed while it is null.
     */
    public UserQuotaBean mUserQuotaBean;
    /**
     * Time in milliseconds of the last accepted click. onClickItem and onExchangeClick ignore
     * clicks that arrive within 400 ms of it.
     */
    public long lastClickTime = 0;
    /**
     * Source of the last list request. A value of 1 selects the game-side statistics events and
     * lets refreshPage accept a list whatever its game name.
     */
    public int mBy;
    public String mGameName;
    public MallSkinDiamondExchange mallSkinDiamondExchange;
    /**
     * Game id of the last getGameSkinList call, reused to reload page 1 after an exchange.
     */
    public int mId;
    public Context mContext;

    /**
     * Stores the context used for events, toasts and dialogs; the dialog code later casts it to
     * FragmentActivity. Registering this object as the listener is what lets results reach
     * onLoadFinish.
     */
    @Override
    public void initModel(Context context) {
        mContext = context;
        model = SkinMallPresenter.newInstance();
        model.register(this);
    }

    /**
     * Does nothing when no view or no binding is attached.
     */
    public void itemGuide(MallContentItemLayoutBinding binding) {
        if (getPageView() == null) return;
        if (binding == null) return;
        getPageView().showContent(binding);
    }

    public void onItemHeadClick(String name) {
        EventReporter.reportEvent(mContext, StatConstants.HEAD_CLICK, StatConstants.HEAD_CLICK);
        RouteProvider.getInstance().build("/web/webActivity").withString("url", "https://recharge-web.example/xylpf/index.html#/snapUp").withString("title", "限时抢皮肤").navigation();
    }

    public void onItemCDKClick() {
        EventReporter.reportEvent(mContext, StatConstants.CDK_CLICK);
        Intent intent = new Intent(mContext, CDKActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Remembers the row so that collectionLogic can update its favorite flag, then sends the like
     * request by skin id. The request is skipped when the row has no data bean.
     */
    public void onILikeClick(MallContentItemLayoutBinding itemBinding) {
        mItemClickBinding = itemBinding;
        GameSkinListBean.DataBean dataBean = itemBinding.getDataBean();
        if (model != null && dataBean != null) {
            model.likeSkin(dataBean.getId());
        }
    }

    public void onILikeClick(MallContentGridItemLayoutBinding gridItemBinding) {
        mGridItemClickBinding = gridItemBinding;
        GameSkinListBean.DataBean dataBean = gridItemBinding.getDataBean();
        if (model != null && dataBean != null) {
            model.likeSkin(dataBean.getId());
        }
    }

    /**
     * For a skin in status 0, this requests the quota together with the skin's reward, parsed from
     * its string value; a non-numeric value is reported and falls back to 0. The answer arrives as
     * UserQuotaBean2. Example: clicks at 1000 ms and 1300 ms give 300 < 400, so the second is
     * dropped, and lastClickTime advances only for accepted clicks.
     */
    public void onClickItem(GameSkinListBean.DataBean goodsBean) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (currentTimeMillis - lastClickTime < 400) return;
        if (goodsBean.getStatus() == 0) {
            int reward = 0;
            try {
                reward = Integer.valueOf(goodsBean.getSkinReward());
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            getUserQuota2(reward);
        }
        lastClickTime = currentTimeMillis;
    }

    /**
     * 点击领取或者兑换
     */
    public void onExchangeClick(GameSkinListBean.DataBean goodsBean, MallContentItemLayoutBinding itemBinding) {
        // Records the row before delegating so that exchangeSkinResult can mark it exchanged.
        mItemClickBinding = itemBinding;
        onExchangeClick(goodsBean);
    }

    public void onExchangeClick(GameSkinListBean.DataBean goodsBean, MallContentGridItemLayoutBinding gridItemBinding) {
        mGridItemClickBinding = gridItemBinding;
        onExchangeClick(goodsBean);
    }

    /**
     * Exchange confirmation currently open, kept in a field so that its own click listener can
     * dismiss it.
     */
    public MallSkinExchange dialog;
    /**
     * Routes by status: 0 requests reward coins, 1 and 3 open the exchange confirmation, and any
     * other status only updates the click time.
     */
    public void onExchangeClick(GameSkinListBean.DataBean goodsBean) {
        // Runs before the debounce check, so even a dropped click refreshes mUserQuotaBean.
        getUserQuota();
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (currentTimeMillis - lastClickTime < 400) return;
        switch (goodsBean.getStatus()) {
            case 0:
                if (mBy == 1) {
                    EventReporter.reportEvent(mContext, StatConstants.GET_REWARD_FROM_GAME);
                } else {
                    EventReporter.reportEvent(mContext, StatConstants.GET_REWARD_FROM_MALL);
                }
                if (model != null) {
                    model.loadReward();
                }

                break;
            case 1:
            case 3:
                try {
                    if (mBy == 1) {
                        EventReporter.reportEvent(mContext, StatConstants.EXCHANGE_CLICK_FROM_GAME);
                    } else {
                        EventReporter.reportEvent(mContext, StatConstants.EXCHANGE_CLICK_FROM_MALL);
                    }
                    // A non-numeric reward throws here, and the catch then skips the dialog
                    // entirely.
                    int reward = Integer.valueOf(goodsBean.getSkinReward());
                    String content = goodsBean.getSkin();
                    // The confirm button checks the balance through ifCanExchange with the parsed
                    // reward and then dismisses this dialog.
                    dialog = new MallSkinExchange().
                            setContent(content).
                            setType(18).
                            setId(goodsBean.getId()).
                            setReward(reward).
                            setContext((FragmentActivity) mContext).
                            setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ifCanExchange(goodsBean, String.valueOf(reward));
                                    if (dialog != null) {
                                        dialog.disMissDialog();
                                    }
                                }
                            });

                    ((FragmentActivity) mContext).getSupportFragmentManager()
                            .beginTransaction()
                            .add(dialog, "exchangeDialog")
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
        lastClickTime = currentTimeMillis;
    }

    /**
     * Checks the cached balance before requesting the exchange: user activity must reach the
     * skin's activity value, and diamonds must reach a threshold set by that value. Failures open
     * the routed exchangeFailure dialog, with 17 as the fourth value for low activity and 18 for
     * low diamonds. Any exception is only logged.
     */
    private void ifCanExchange(GameSkinListBean.DataBean goodsBean, String reward) {
        try {
            // Without a cached balance, it requests one and asks the user to retry instead of
            // waiting for the answer.
            if(mUserQuotaBean==null){
                getUserQuota();
               ToastUtils.showToast(mContext,"请稍后重试一次。");
                return;
            }
            if (goodsBean == null) {
                ToastUtils.showToast(mContext,"系统问题，请稍后重试。");
                return;
            }

            if (mUserQuotaBean.getUserActive() >= goodsBean.getSkinActive()) {
                //活跃度充足，查询钻石是否充足；
                long zuanshi = 50000;
                // Skin activity from 0 to 2000 needs 50000 diamonds, 2001 to 4000 needs 100000,
                // and above 4000 needs 200000; a negative value keeps 50000. Example: activity
                // 3000 needs 100000.
                if (goodsBean.getSkinActive() < 0 || goodsBean.getSkinActive() > 2000) {
                    if (goodsBean.getSkinActive() > 2000 && goodsBean.getSkinActive() <= 4000) {
                        zuanshi = 100000;
                    } else if (goodsBean.getSkinActive() > 4000) {
                        zuanshi = 200000;
                    }
                }

                if (mUserQuotaBean.getUserDiamond() >= zuanshi) {
                    //钻石充足，则请求兑换；

                    exchangeSkin(goodsBean.getId(), String.valueOf(reward));

                } else {
                    //钻石不足，请攒钻石

                    ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "exchangeFailure", new Object[]{18, mContext, 18, ""});
                }
            } else {
                //活跃度不足，绘制兑换失败弹窗；

                ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "exchangeFailure", new Object[]{18, mContext, 17, ""});
            }
        } catch (Exception exception) {
            //发生异常时打个日志

            Logger.log(exception.getMessage());
        }
    }

    /**
     * Any failed request, whatever its kind, shows the page error state.
     */
    @Override
    public void onLoadFail(ModelRequest request, String errorMsg) {
        if (getPageView() == null) return;
        getPageView().onError();
    }

    @Override
    public void onComplete() {
        if (getPageView() == null) return;

        getPageView().onComplete();
    }

    /**
     * Route entry that rebuilds a minimal data bean from the routed values, so external callers
     * enter the same exchange flow. It records no binding of its own.
     */
    @DNMethodRoute("com.zalsabex.mall.viewModel.ContentViewModel.onExchangeClick")
    public void onExchangeClick(int status, String skinReward, String skin, int id) {
        GameSkinListBean.DataBean dataBean = new GameSkinListBean.DataBean();
        dataBean.setStatus(status);
        dataBean.setSkinReward(skinReward);
        dataBean.setSkin(skin);
        dataBean.setId(id);
        onExchangeClick(dataBean);
    }

    /**
     * Results are told apart only by runtime type, so each request kind must come back as a
     * distinct class.
     */
    @Override
    public void onLoadFinish(ModelRequest request, Object data) {
        if (data instanceof GameSkinListBean) {
            refreshPage((GameSkinListBean) data);
        } else if (data instanceof GetRewardBean) {
            getCoinsCompleted((GetRewardBean) data);
        } else if (data instanceof ExchangeResultBean) {
            exchangeSkinResult((ExchangeResultBean) data);
        } else if (data instanceof String && "https://mall-api.example/v10mogul/receive".equals(data)) {
            getUserQuota();
            EventReporter.reportEvent(mContext,StatConstants.RECEIVE_SUCCESS);
        } else if (data instanceof PanicBuyBean) {
            if (getPageView() == null) return;

            getPageView().showPanicBuy((PanicBuyBean) data);
        } else if (data instanceof UserQuotaBean) {
            // Cached for ifCanExchange even when no page is attached.
            UserQuotaBean quotaBean = (UserQuotaBean) data;
            if (getPageView() != null) {
                getPageView().showUserQuota(quotaBean);
            }
            mUserQuotaBean = quotaBean;
        } else if (data instanceof GetRewardBean1) {
            if (data == null) return;
            // The reward from this result is sent back with a quota load, and the UserQuotaBean1
            // answer then shows the gold dialog with reward and score.
            getUserQuota1(((GetRewardBean1) data).getReward());
        } else if (data instanceof UserQuotaBean1) {
            if (data == null) return;
            UserQuotaBean1 bean = (UserQuotaBean1)data;
            MallGoldShowDialog.showDialog((FragmentActivity) mContext,bean.reward, bean.userScore);
        } else if (data instanceof List) {
            if (getPageView() == null) return;
            getPageView().showImages((List) data);
        } else if (data instanceof UserQuotaBean2) {
            if (data == null) return;
            UserQuotaBean2 bean = (UserQuotaBean2) data;
             ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "exchangeFailure", new Object[]{18, mContext, 2, "", bean.reward, bean.userScore});
        } else if (data instanceof LikeBean) {
            // 刷新当前页面，刷新收藏列表
            collectionLogic((LikeBean) data);
        }
    }

    /**
     * Shows the list when a game name is set and either mBy is 1 or the first item's game equals
     * mGameName; an empty list counts as matching. Example: mGameName A, a first item from game B
     * and mBy 0 means the list is ignored.
     */
    private void refreshPage(GameSkinListBean bean) {
        if (mGameName != null && bean != null && bean.getData() != null) {
            // 只在列表属于当前游戏（或来自收藏页）时刷新
            boolean sameGame = bean.getData().size() > 0
                    ? mGameName.equals(bean.getData().get(0).getGame()) : true;
            if (mBy == 1 || sameGame) {
                if (getPageView() == null) return;
                getPageView().showSkinList(bean.getData(), bean.isRefresh(), bean.isRedrawAll());
            }
        }
    }

    /**
     * Like status 0 is reported as a favorite added and 1 as removed. A recorded grid cell
     * notifies SkinCollectManager and reloads favorites. A recorded list row stores the status as
     * its favorite flag, and its position and like icon are passed to the page's onAction.
     */
    public void collectionLogic(LikeBean likeBean){
        if (mContext!=null && likeBean.getStatus() == 0) {
            EventReporter.reportEvent(mContext, StatConstants.COLLECT_SUCCESS);

        } else if (mContext!=null && likeBean.getStatus()== 1) {
            EventReporter.reportEvent(mContext, StatConstants.CANCEL_COLLECT_SUCCESS);
        }
        if (mGridItemClickBinding != null && mGridItemClickBinding.getDataBean() != null) {
            SkinCollectManager.getInstance().onFavoriteChanged(mGridItemClickBinding.getDataBean().getGame(),mGridItemClickBinding.getDataBean().getId());
            if (model != null) {
                // 刷新当前页面，刷新收藏列表
                model.loadFavoriteList();
            }
        }
        if (mItemClickBinding != null && mItemClickBinding.getDataBean() != null) {
            mItemClickBinding.getDataBean()
                    .setFavorite(likeBean.getStatus());
            if (getPageView() != null) {
                getPageView().onAction(mItemClickBinding.getDataBean().getPosition(), mItemClickBinding.ivILike);
            }
        }
    }

    /**
     * Creates the model on demand, unlike most request methods, then claims the reward for the
     * given id.
     */
    public void continueCoins(int id) {
        instantiateModel();
        if (model == null) return;

        model.receiveRewardById(id);
    }

    /**
     * When the result allows a video, opens the routed skinGetCoins dialog with the reward count
     * and id; otherwise it shows a daily-limit toast.
     */
    private void getCoinsCompleted(GetRewardBean rewardBean) {
        if (rewardBean.isIsSeeVideo()) {
            int rewardCount = rewardBean.getReward();
            int id = rewardBean.getId();
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                    "skinGetCoins", new Object[]{28, mContext, rewardCount, id, ""});
        } else {
            ToastUtils.showToast(mContext,"当日获取金币次数已达上线!");
        }
    }


    /**
     * Same on-demand model creation as continueCoins, using the plain receive request.
     */
    public void collectCoins(int id) {
        instantiateModel();
        if (model == null) return;
        model.receiveReward(id);
    }

    /**
     * A second call keeps the existing presenter, so the listener is registered only once.
     */
    public void instantiateModel() {
        if (model == null) {
            model = SkinMallPresenter.newInstance();
            model.register(this);
        }
    }

    /**
     * Wraps the id in the presenter's source JSON with 0 as the second argument; the answer comes
     * back as ExchangeResultBean.
     */
    public void exchangeSkin(int skinId, String rewardCount) {
        if (model == null) return;

        model.exchangeSkin(model.buildSkinSourceJson(skinId, 0), rewardCount);
    }

    /**
     * On status 0, marks a matching list row as exchanged (2), or reloads page 1 of 10 for the
     * last game with full redraw when no row matched and no grid cell is recorded. A matching grid
     * cell notifies SkinCollectManager and reloads favorites, which sets mBy to 1. A success
     * dialog follows. Statuses 2 and 17 open the failure dialog with that status.
     */
    public void exchangeSkinResult(ExchangeResultBean resultBean) {
        if (resultBean.getStatus() == 0) {

            // Rows are matched by the skin name carried in the result.
            if (mItemClickBinding != null && mItemClickBinding.getDataBean() != null && resultBean.getSkin().equals(mItemClickBinding.getDataBean().getSkin())) {
                mItemClickBinding.getDataBean().setStatus(2);
                // Setting the same bean again re-applies it to the binding so the new status is
                // redrawn.
                mItemClickBinding.setDataBean(mItemClickBinding.getDataBean());
                if (getPageView() != null) {
                    getPageView().onAction(mItemClickBinding.getDataBean().getPosition(),mItemClickBinding.tvOperatingBtn);
                }
            } else if (mGridItemClickBinding == null) {
                getGameSkinList(mId, mBy, mGameName, 1, 10, true, true);
            }
            if (mGridItemClickBinding != null && mGridItemClickBinding.getDataBean() != null && resultBean.getSkin().equals(mGridItemClickBinding.getDataBean().getSkin())) {
                SkinCollectManager.getInstance().onSkinExchanged(mGridItemClickBinding.getDataBean().getGame(),mGridItemClickBinding.getDataBean().getId());
                getFavoriteList(1,"收藏");
            }

            MallSkinExchangeSuccess successDialog = new MallSkinExchangeSuccess()
                    .setType(0)
                    .setContext((FragmentActivity) mContext)
                    .setContent(resultBean.getSkin());

            ((FragmentActivity) mContext).getSupportFragmentManager()
                    .beginTransaction()
                    .add(successDialog, "successDialog2")
                    .commitAllowingStateLoss();

        } else if (resultBean.getStatus() == 2) {
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "exchangeFailure", new Object[]{18, mContext, resultBean.getStatus(), ""});
        } else if (resultBean.getStatus() == 17) {
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "exchangeFailure", new Object[]{18, mContext, resultBean.getStatus(), ""});

        }
    }

    public void getReward() {
        if (model == null) return;

        model.loadReward();
    }

    /**
     * The answer arrives as UserQuotaBean and replaces mUserQuotaBean.
     */
    public void getUserQuota() {
        if (model == null) return;

        model.loadUserBalance();
    }

    public void getUserQuota1(int reward) {
        if (model == null) return;

        model.loadUserQuotaWithReward1(reward);
    }

    public void getUserQuota2(int reward) {
        if (model == null) return;

        model.loadUserQuotaWithReward2(reward);
    }

    public void panicbuy() {
        if (model == null) return;

        model.loadPanicBuy();
    }
    /**
     * Stores the source and name before loading so that refreshPage filters later lists against
     * them.
     */
    public void getFavoriteList(int by, String name) {
        mBy = by;
        mGameName = name;
        if (model == null) return;
        model.loadFavoriteList();
    }
    /**
     * Same as the seven-argument form with redrawAll false; it also remembers id, source and name.
     */
    public void getGameSkinList(int id, int by, String gameName, int page, int size, boolean isRefresh) {
        mGameName = gameName;
        mBy = by;
        mId = id;
        if (model == null) return;
        model.loadSkinsByGame(id, by, gameName, page, size, isRefresh, false);
    }

    public void getGameSkinList(int id, int by, String gameName, int page, int size, boolean isRefresh, boolean redrawAll) {
        mGameName = gameName;
        mBy = by;
        mId = id;
        if (model == null) return;

        model.loadSkinsByGame(id, by, gameName, page, size, isRefresh, redrawAll);
    }

    /**
     * Maps status to button text: 1 and 3 give exchange now, 2 gives exchanged and 0 gives get
     * coins. Any other status gives an empty string.
     */
    public String statusText(int status) {
        switch (status) {
            case 1:
            case 3:
                return "立即兑换";
            case 2:
                return "已兑换";
            case 0:
                return "获取金币";
        }
        return "";
    }

    public void getNotifyList(String gameName) {
        if (model == null) return;

        model.notifyGame(gameName);
    }
}
