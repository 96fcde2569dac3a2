/*
 * Holds the welfare center state and feeds it to the layouts through data binding. setUserActive
 * and setUserScore raise property-change events, so any binding that observes this bean redraws
 * those balances at once. The exchange rates and boxAvailable raise no event, so a view shows a
 * change to them only when the bean is passed to its binding again.
 */
package com.zalsabex.welfare.bean;

import androidx.databinding.Bindable;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.optimize.BR;

/**
 * 福利中心（getAction）：活跃度与金币余额，两种兑换的比例，今天的宝箱是否还能开。
 * activeExchangeNum 活跃度换 activeReward 金币；scoreExchangeNum 金币换 scoreReward 活跃度。
 */
public class WelfareBean extends BaseCustomViewModel {

    private int userActive;
    private int userScore;
    private int activeExchangeNum;
    private int activeReward;
    private int scoreExchangeNum;
    private int scoreReward;
    private boolean boxAvailable;

    @Bindable
    public int getUserActive() {
        return userActive;
    }

    /**
     * Fires BR.userActive, which the balance binding maps to its own dirty bit, so only the
     * active-points text is redrawn.
     */
    public void setUserActive(int userActive) {
        this.userActive = userActive;
        notifyPropertyChanged(BR.userActive);
    }

    @Bindable
    public int getUserScore() {
        return userScore;
    }

    /**
     * Fires BR.userScore, which redraws only the coin text in the balance binding.
     */
    public void setUserScore(int userScore) {
        this.userScore = userScore;
        notifyPropertyChanged(BR.userScore);
    }

    public int getActiveExchangeNum() {
        return activeExchangeNum;
    }

    public int getActiveReward() {
        return activeReward;
    }

    public int getScoreExchangeNum() {
        return scoreExchangeNum;
    }

    public int getScoreReward() {
        return scoreReward;
    }

    public boolean isBoxAvailable() {
        return boxAvailable;
    }

    /**
     * Raises no change event, so bound views do not react when only this flag changes.
     */
    public void setBoxAvailable(boolean boxAvailable) {
        this.boxAvailable = boxAvailable;
    }
}
