/*
 * Fetches the coin page's data from the mall host and passes each result, told apart by its bean
 * class, to a ListLoopCallback. A coin reward runs in three steps. getRewardCoin yields a chance
 * id, loadRewardVideo plays an ad carrying that id, and receiveRewardCoin claims it. Every
 * subscription goes into the base CompositeDisposable, and unDisposable cancels them and drops the
 * callback.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.skin.NoRewardDialog;
import com.obvadex.list.loop.bean.FavoriteBean;
import com.obvadex.list.loop.bean.FavoriteListBean;
import com.obvadex.list.loop.bean.RewardCoin2Dto;
import com.obvadex.list.loop.bean.RewardCoinDto;
import com.obvadex.list.loop.bean.UserQuotaBean;
import com.obvadex.lucklottery.ui.LuckFragment;
import com.obvadex.network.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 金币页的数据（商城接口 mall-api.example/v10mogul）：滚动的领取记录、收藏的皮肤、用户额度、领金币
 * （getReward 给出机会，看完激励视频后 receive 按 id 领取）以及 banner 广告。结果交给
 * {@link ListLoopCallback}；今日机会用完时提示 {@link NoRewardDialog}。
 */
public class ListLoopModel extends LiveDataModel {
    static final String HOST = "https://mall-api.example/v10mogul/";

    /**
     * Null before setCallback and after unDisposable; deliver and failed then do nothing.
     */
    private ListLoopCallback callback;

    public void setCallback(ListLoopCallback callback) {
        this.callback = callback;
    }

    /** 滚动列表：最近的领取记录 */
    public void loadLoopInfo() {
        addDisposable(HttpManager.get(HOST + "loopList").execute(new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Results that are not tied to a page pass a null activity.
                deliver(null, data);
            }

            @Override
            public void onError(ApiException e) {
                failed(e);
            }
        }));
    }

    /** 用户的金币、活跃度与钻石 */
    public void getUserQuota() {
        addDisposable(HttpManager.get(HOST + "getUserBalance").execute(new HttpCallback<UserQuotaBean>() {
            @Override
            public void onSuccess(UserQuotaBean data) {
                deliver(null, data);
            }

            @Override
            public void onError(ApiException e) {
                failed(e);
            }
        }));
    }

    /** 领到金币后刷新余额 */
    public void getCoin() {
        // Just reloads the balance, which arrives as a UserQuotaBean.
        getUserQuota();
    }

    /** 收藏的皮肤；走路商城选中的目标排在最前（列表里已有它时用列表里的那一项） */
    public void getFavoriteList() {
        addDisposable(HttpManager.post(HOST + "getFavoriteList").execute(new HttpCallback<List<FavoriteBean>>() {
            @Override
            public void onSuccess(List<FavoriteBean> data) {
                // For example, take the list [A(1), B(2), C(3)] with goal id 2. B is removed at
                // index 1 and reinserted first, giving [B, A, C]. With no id match the goal itself
                // is added, so the list grows by one.
                FavoriteBean goal = FavoriteSkinHelper.INSTANCE().getFavorite();
                // With a null response list the reordering is skipped, and a FavoriteListBean with
                // null data is still delivered.
                if (goal != null && data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).id == goal.id) {
                            goal = data.remove(i);
                        }
                    }
                    data.add(0, goal);
                }
                // Wrapping the list in FavoriteListBean lets the page tell favorites from the
                // scroll list, which arrives as a plain List.
                FavoriteListBean bean = new FavoriteListBean();
                bean.data = data;
                deliver(null, bean);
            }

            @Override
            public void onError(ApiException e) {
                failed(e);
            }
        }));
    }

    /** 领金币的机会；id 为 0 时今日次数已用完 */
    public void getRewardCoin(Activity activity) {
        addDisposable(HttpManager.post(HOST + "getReward").execute(new HttpCallback<RewardCoinDto>() {
            @Override
            public void onSuccess(RewardCoinDto data) {
                // An id of 0 ends here and the page gets no callback. The no-reward dialog is
                // shown on the given activity, or on the top activity when none is given, and that
                // activity must be a FragmentActivity.
                if (data.id == 0) {
                    Activity host = activity != null ? activity : ActivityStack.getInstance().getTopActivity();
                    NoRewardDialog.showDialog((FragmentActivity) host);
                    return;
                }
                deliver(activity, data);
            }

            @Override
            public void onError(ApiException e) {
                failed(e);
            }
        }));
    }

    /** 按 id 领取金币 */
    public void receiveRewardCoin(Activity activity, int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        addDisposable(HttpManager.post(HOST + "receive").jsonBody(json.toString())
                .execute(new HttpCallback<RewardCoin2Dto>() {
                    @Override
                    public void onSuccess(RewardCoin2Dto data) {
                        deliver(activity, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The server message is shown as a toast on the top activity before the
                        // page is told of the failure.
                        ToastUtils.showToast(ActivityStack.getInstance().getTopActivity(), e.getMessage());
                        failed(e);
                    }
                }));
    }

    /** 看激励视频（类型 27），看完后由 AdStartActivity 回调 ListLoopViewModel.receiveRewardCoin(页面, id) */
    public void loadRewardVideo(Activity activity, int id) {
        // The video is of type 27 and carries the chance id, so the claim after the ad uses the
        // same id getRewardCoin returned.
        AdMidController.getInstance().loadRewardVideo(activity,
                () -> AdStartActivity.onRequestVideo(activity, 27, 0, id, "list_loop"));
    }

    /** 与抽奖页同一个 banner：屏幕等宽、高为宽的六分之一 */
    public void loadBanner(Activity activity, ViewGroup container) {
        LuckFragment.loadBanner(activity, container);
    }

    /** 页面关闭时取消请求；之后的结果不再交给它 */
    @Override
    public void unDisposable() {
        // Requests are cancelled first, then the callback is dropped so no later result reaches a
        // closed page.
        super.unDisposable();
        callback = null;
    }

    private void deliver(Activity activity, Object data) {
        if (callback != null) {
            callback.onSuccess(activity, data);
        }
    }

    private void failed(ApiException e) {
        if (callback != null) {
            callback.onFailed(e.getMessage());
        }
    }
}
