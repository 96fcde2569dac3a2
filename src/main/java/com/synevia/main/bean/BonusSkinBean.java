/*
 * Holds a named reward with a count and a list of title-and-content entries, each entry being a
 * nested InfoBean. Every setter stores its value first and then calls notifyPropertyChanged with
 * the matching id, and every getter is marked @Bindable.
 */
package com.synevia.main.bean;

import androidx.databinding.Bindable;

import com.obvadex.optimize.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class BonusSkinBean extends BaseCustomViewModel {

    public List<InfoBean> info;
    public String name;
    public int rewardNum;

    @Bindable
    public List<InfoBean> getInfo() {
        return info;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public int getRewardNum() {
        return rewardNum;
    }

    /**
     * The list reference is stored as given, without a copy; a null list is accepted and getInfo
     * returns it unchanged.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
        notifyPropertyChanged(BR.info);

    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
        notifyPropertyChanged(BR.rewardNum);
    }

    /**
     * A static nested class, so entries can be created without an outer BonusSkinBean instance.
     */
    public static class InfoBean extends BaseCustomViewModel {
        public String content;
        public String title;

        @Bindable
        public String getContent() {
            return content;
        }

        @Bindable
        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
            notifyPropertyChanged(BR.content);
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }
    }
}
