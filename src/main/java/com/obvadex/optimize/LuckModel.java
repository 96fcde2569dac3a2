/*
 * Fetches the lucky wheel's win list, notices, prize list and draw results from the HTTP_LUCK_GOLD
 * host. Each result goes to a LotteryCallback, tagged with a method string. Every delivery uses
 * the activity on top of the stack when the response arrives. Draws go through draw, either
 * directly or with the video flag set after a rewarded video whose reward was verified.
 * Subscriptions are added to the base CompositeDisposable, so unDisposable cancels pending
 * requests.
 */
package com.obvadex.optimize;

import android.app.Activity;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.IAdRewardVideoListener;
import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.blindbox.BuildConfig;
import com.obvadex.lucklottery.bean.LuckLotteryBean;
import com.obvadex.lucklottery.bean.LuckWinBean;
import com.obvadex.network.exception.ApiException;

import java.util.List;

/**
 * 大转盘的数据（HTTP_LUCK_GOLD 下的接口）：中奖名单、通知、奖品列表（换一批）、抽奖，以及看完激励视频后的
 * 免费抽奖。结果交给 {@link LotteryCallback}；抽奖被拒（金币不足、次数用完）时提示服务器给的原因。
 */
public class LuckModel extends LiveDataModel {
    static final String HOST = BuildConfig.HTTP_LUCK_GOLD;
    /**
     * Ad placement id passed to RequestInfo for the draw's reward video.
     */
    static final String REWARD_VIDEO_ID = "95725";

    private LotteryCallback callback;

    public void setCallback(LotteryCallback callback) {
        this.callback = callback;
    }

    /** 中奖名单（跑马灯） */
    public void loadLoopInfo() {
        addDisposable(HttpManager.get(HOST + "winList").execute(new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // The method string lets the page tell this list from the notify list, which has
                // the same List type.
                deliver(data, "getWinList");
            }

            @Override
            public void onError(ApiException e) {
                failed(e);
            }
        }));
    }

    /** 通知 banner */
    public void loadNotifyInfo() {
        addDisposable(HttpManager.get(HOST + "notify").execute(new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                deliver(data, "notify");
            }

            @Override
            public void onError(ApiException e) {
                failed(e);
            }
        }));
    }

    /** 奖品列表；type 1 为换一批 */
    public void loadLotteryList(int type) {
        // type is sent as a string query parameter, for example type=1 for a new batch.
        addDisposable(HttpManager.get(HOST + "lotteryList").params("type", String.valueOf(type))
                .execute(new HttpCallback<LuckLotteryBean>() {
                    @Override
                    public void onSuccess(LuckLotteryBean data) {
                        deliver(data, "getLotteryList");
                    }

                    @Override
                    public void onError(ApiException e) {
                        failed(e);
                    }
                }));
    }

    /** 按当前的抽奖方式抽一次（免费或消耗金币） */
    public void loadLottery() {
        draw(false);
    }

    /** 看完激励视频（拿到奖励）后抽一次 */
    public void loadRewardVideo(Activity activity, int spendType) {
        // AdMidController runs first, and its callback then loads the SDK reward video. A new
        // listener is built for each call, so rewarded starts false every time.
        AdMidController.getInstance().loadRewardVideo(activity, () ->
                com.dn.sdk.AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo(REWARD_VIDEO_ID),
                        new IAdRewardVideoListener() {
                            boolean rewarded;

                            @Override
                            public void onRewardVerify(boolean verified) {
                                rewarded = verified;
                            }

                            @Override
                            public void onAdClose() {
                                // Only a verified reward leads to a draw, and only once the ad is
                                // closed; closing without a reward does nothing.
                                if (rewarded) {
                                    draw(true);
                                }
                            }

                            @Override
                            public void onAdError(int code, String msg) {
                                // Ad errors are only logged; the page gets no callback.
                                Logger.log("luck reward video error " + code + " " + msg);
                            }

                            @Override
                            public void onAdLoad() {
                            }

                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdExposure() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onVideoComplete() {
                            }
                        }));
    }

    public void showRuleDialog() {
        if (callback != null) {
            callback.showLotteryRule();
        }
    }

    private void draw(boolean video) {
        // video is sent as "1" for a draw earned by a video and "0" otherwise.
        addDisposable(HttpManager.post(HOST + "lottery").params("video", video ? "1" : "0")
                .execute(new HttpCallback<LuckWinBean>() {
                    @Override
                    public void onSuccess(LuckWinBean data) {
                        deliver(data, "lottery");
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A refused draw shows the server's reason as a toast, and the page is
                        // also told through onFailed.
                        ToastUtils.showToast(ActivityStack.getInstance().getTopActivity(), e.getMessage());
                        failed(e);
                    }
                }));
    }

    private void deliver(Object data, String method) {
        if (callback != null) {
            // The top activity at delivery time is used, not an activity passed in by the caller.
            callback.onSuccess(ActivityStack.getInstance().getTopActivity(), data, method);
        }
    }

    private void failed(ApiException e) {
        if (callback != null) {
            callback.onFailed(e.getMessage());
        }
    }
}
