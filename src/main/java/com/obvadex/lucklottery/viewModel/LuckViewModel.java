/*
 * Wraps LuckModel for the lottery wheel page: each public action forwards to the model made by
 * createModel and does nothing while mModel is null. The class also keeps the context from
 * initModel, which it uses only for event reporting. It holds the isLotteryIng flag, which
 * loadLotteryList checks so that no draw is requested while one is flagged as running; the flag
 * changes only through setLotteryIng.
 */
package com.obvadex.lucklottery.viewModel;

import android.app.Activity;
import android.content.Context;

import com.obvadex.optimize.EventReporter;
import com.obvadex.optimize.LotteryCallback;
import com.obvadex.optimize.LuckModel;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;

public class LuckViewModel extends BaseLiveDataViewModel<LuckModel> {
    public Context mContext;
    /**
     * false means idle; loadLotteryList drops calls while this is true.
     */
    public boolean isLotteryIng = false;

    public void initModel(Context context) {
        mContext = context;

    }

    @Override
    public LuckModel createModel() {
        return new LuckModel();
    }

    /**
     * 加载转盘数据
     */
    public void loadLottery() {
        if (mModel != null) {
            mModel.loadLottery();
        }
    }

    /**
     * 加载转盘抽奖
     */
    public void loadLotteryList(int spendType) {
        // While a draw is flagged, both the event and the request are skipped. Spend type 1 also
        // reports an event, if a context is set, before the request; other types only make the
        // request.
        if (!getIsLotteryIng()) {
            switch (spendType) {
                case 1:
                    if (mContext != null) {
                        EventReporter.report(mContext,"luck_draw_change");
                    }
                    break;
                default:
                    break;
            }
            if (mModel != null) {
                mModel.loadLotteryList(spendType);
            }
        }

    }

    /**
     * 加载消息通知
     */
    public void loadNotifyInfo() {
        if (mModel != null) {
            mModel.loadNotifyInfo();
        }
    }

    /**
     * 取消模型中的订阅
     */
    public void cancel() {
        if (mModel != null) {
            mModel.unDisposable();
        }
    }

    /**
     * 加载激励视频
     */
    public void loadRewardVideo(Activity activity, int spendType) {
        if (mModel != null) {
            mModel.loadRewardVideo(activity,spendType);
        }
    }

    /**
     * 获取跑马灯数据
     */
    public void loadLoopInfo() {
        if (mModel != null) {
            mModel.loadLoopInfo();
        }
    }

    /**
     * 展示活动规则
     */
    public void showRuleDialog() {
        if (mModel != null) {
            mModel.showRuleDialog();
        }
    }



    /**
     * 设置回调
     */
    public void setCallback(LotteryCallback lotteryCallback) {
        if (mModel != null) {
            mModel.setCallback(lotteryCallback);
        }
    }

    /**
     * 增加标记位防止用户多次点击
     */
    public boolean getIsLotteryIng() {
        return isLotteryIng;
    }

    public void setLotteryIng(boolean lotteryIng) {
        isLotteryIng = lotteryIng;
    }
}
