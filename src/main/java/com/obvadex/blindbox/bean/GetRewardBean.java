/*
 * Reward state bound to views: an id, a reward amount and the isSeeVideo flag.
 */
package com.obvadex.blindbox.bean;

import androidx.databinding.Bindable;

import com.obvadex.blindbox.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

public class GetRewardBean extends BaseCustomViewModel {

    public int id;
    public boolean isSeeVideo;
    public int reward;

    @Bindable
    public int getId() {
        return id;
    }

    @Bindable
    public int getReward() {
        return reward;
    }

    @Bindable
    public boolean isIsSeeVideo() {
        return isSeeVideo;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    public void setIsSeeVideo(boolean isSeeVideo) {
        this.isSeeVideo = isSeeVideo;
        notifyPropertyChanged(BR.isSeeVideo);
    }

    public void setReward(int reward) {
        this.reward = reward;
        notifyPropertyChanged(BR.reward);
    }
}
