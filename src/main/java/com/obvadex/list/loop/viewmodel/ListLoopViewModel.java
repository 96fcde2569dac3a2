/*
 * Exposes the list-loop screen's actions to the view layer, passing nearly every call on to the
 * ListLoopModel returned by createModel and held in the inherited mModel. Two methods are
 * registered with a method router under string keys so other modules can call them by name. The
 * activity and favorite bean are set by the caller: turnToMall needs the activity and
 * turnToMainMall needs the bean, and each returns without acting while its field is null. division
 * turns a ratio into a whole-number percent string for display.
 */
package com.obvadex.list.loop.viewmodel;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.drouter.Stamp;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.ListLoopCallback;
import com.obvadex.optimize.MallJumpManager;
import com.obvadex.optimize.ListLoopModel;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.dialog.skin.NoRewardDialog;
import com.obvadex.list.loop.bean.FavoriteBean;

import java.math.BigDecimal;

/**
 * ListLoop ViewModel
 */
public class ListLoopViewModel extends BaseLiveDataViewModel<ListLoopModel> {
    /**
     * Activity
     */
    public Activity mActivity;
    /**
     * 收藏接口返回
     */
    public FavoriteBean mFavoriteBean;

    /**
     * 获取收藏列表
     */
    @DNMethodRoute("com.obvadex.list.loop.viewmodel.ListLoopViewModel.getFavoriteList")
    public void getFavoriteList() {
        // Skips the favorites request when there is no model, but the quota refresh below still
        // runs and has its own null guard.
        if (mModel != null) {
            mModel.getFavoriteList();
        }
        getUserQuota();
    }

    /**
     * 领取奖励金币
     */
    @DNMethodRoute("com.obvadex.list.loop.viewmodel.ListLoopViewModel.receiveRewardCoin")
    public void receiveRewardCoin(Activity activity, int rewardId) {
        mModel.receiveRewardCoin(activity, rewardId);
    }

    /**
     * 获取配置信息
     */
    public void loadLoopInfo() {
        mModel.loadLoopInfo();
    }

    /**
     * 获取用户额度
     */
    public void getUserQuota() {
        if (mModel != null) {
            mModel.getUserQuota();
        }
    }

    /**
     * 得到积分
     */
    public void getCoin() {
        mModel.getCoin();
    }

    /**
     * 得到积分
     */
    public void getRewardCoin() {
        // Sends a null activity, for callers that have no activity to pass to the model.
        mModel.getRewardCoin(null);
    }

    /**
     * 得到积分
     */
    public void getRewardCoin(Activity activity) {
        mModel.getRewardCoin(activity);
    }

    /**
     * 显示 没有奖励弹窗
     */
    public void showNoRewardDialog(FragmentActivity activity) {
        NoRewardDialog.showDialog(activity);
    }

    /**
     * 计算百分比
     */
    public String division(long a, long b) {
        String result = "0%";  // 分母分子均 0 ，显示为  0%
        // If either value is zero, the result stays "0%", except that a nonzero numerator over a
        // zero denominator gives "100%".
        if (b == 0 || a == 0) {
            if (a != 0 && b == 0) {
                result = "100%"; // 分母为 0 时，显示为100 %
            }
        } else {
            // Example: a=1, b=3 gives 0.3333…, which scale 2 with ROUND_DOWN cuts to 0.33 and
            // moving the point gives 33, so "33%"; a=5, b=4 gives "125%".
            double div = a / (double) b;
            BigDecimal bigDecimal = BigDecimal.valueOf(div);
            result = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).movePointRight(2).intValue() + "%";
        }

        return result;
    }

    @Override
    public ListLoopModel createModel() {
        return new ListLoopModel();
    }

    /**
     * 取消请求
     */
    public void cancel() {
        mModel.unDisposable();
    }

    /**
     * 设置回调
     */
    public void setCallback(ListLoopCallback callback) {
        mModel.setCallback(callback);
    }

    /**
     * 加载激励视频
     */
    public void loadRewardVideo(Activity activity, int rewardId) {
        mModel.loadRewardVideo(activity, rewardId);
    }

    /**
     * 加载Banner
     */
    public void loadBanner(Activity activity, ViewGroup adFrameLayout) {
        mModel.loadBanner(activity, adFrameLayout);
    }

    /**
     * 设置Activity
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 设置收藏对象
     */
    public void setFavoriteBean(FavoriteBean favoriteBean) {
        this.mFavoriteBean = favoriteBean;
    }

    /**
     * 跳转到商城页
     */
    public void turnToMall() {
        if (mActivity != null) {
            RouteProvider.getInstance()
                    .build("/mall/mallpager").navigation(mActivity);
            // The jump flag is set only after navigation to the mall page has been requested.
            MallJumpManager.getInstance().setJumped(true);
        }
    }

    /**
     * 通过路由触发商城的兑换点击
     */
    public void turnToMainMall() {
        if (mFavoriteBean == null) {
            return;
        }
        Stamp stamp = ARouteHelper.build("com.zalsabex.mall.viewModel.ContentViewModel.onExchangeClick");
        // The argument order must match the routed method's parameters: status, skinReward, skin,
        // id.
        stamp.invoke(new Object[]{mFavoriteBean.status, mFavoriteBean.skinReward, mFavoriteBean.skin, mFavoriteBean.id});
    }
}
