/*
 * Holds four independent int balances for the user: active, diamond, fragment and score.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * 用户积分
 */
public class UserCoinBean extends BaseCustomViewModel {
    /**
     * No setter checks the range, so a negative value is stored as given. Setters assign without
     * notifying bound views.
     */
    public int userActive;
    public int userDiamond;
    public int userFragment;
    public int userScore;

    public int getUserActive() {
        return userActive;
    }

    public int getUserDiamond() {
        return userDiamond;
    }

    public int getUserFragment() {
        return userFragment;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserActive(int userActive) {
        this.userActive = userActive;
    }

    public void setUserDiamond(int userDiamond) {
        this.userDiamond = userDiamond;
    }

    public void setUserFragment(int userFragment) {
        this.userFragment = userFragment;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }
}
