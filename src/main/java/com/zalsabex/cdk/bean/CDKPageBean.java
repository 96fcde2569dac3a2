/*
 * Models a CDK page for data binding: user counters, reward amounts, a nested diamond-balance
 * record and a list of skin entries. The outer bean and both nested beans follow one pattern: an
 * @Bindable getter per field, and a setter that stores the value and then calls
 * notifyPropertyChanged with that property's BR id. BR ids are generated per property name, so id,
 * ctime and utime here share ids with the same names in RecordBean. In the same way, reward shares
 * its id with CDKExchangeBean. Writing the public fields directly does not notify observers.
 */
package com.zalsabex.cdk.bean;

import androidx.databinding.Bindable;

import com.obvadex.optimize.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class CDKPageBean extends BaseCustomViewModel {

    /**
     * This is null until it is set. setUserDiamondInfo replaces the whole object; later changes to
     * its fields notify only through the nested bean's own setters.
     */
    public UserDiamondInfoBean userDiamondInfo;
    /**
     * 新用户
     */
    public boolean newUser;
    /**
     * 用户活跃值
     */
    public int userActive;
    public int playVideoReward;
    public int reward;
    public int minDiamond;

    /**
     * This list is held by reference. Replacing it through setSkinList notifies observers, but
     * adding to or removing from the same list does not.
     */
    public List<SkinListBean> skinList;


    @Bindable
    public int getMinDiamond() {
        return minDiamond;
    }

    public void setMinDiamond(int minDiamond) {
        this.minDiamond = minDiamond;
        notifyPropertyChanged(BR.minDiamond);
    }

    /**
     * Data binding strips the "is" prefix from this boolean getter, so the property is named
     * newUser and matches BR.newUser.
     */
    @Bindable
    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
        notifyPropertyChanged(BR.newUser);
    }

    @Bindable
    public int getPlayVideoReward() {
        return playVideoReward;
    }

    public void setPlayVideoReward(int playVideoReward) {
        this.playVideoReward = playVideoReward;
        notifyPropertyChanged(BR.playVideoReward);
    }

    @Bindable
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
        notifyPropertyChanged(BR.reward);
    }

    @Bindable
    public UserDiamondInfoBean getUserDiamondInfo() {
        return userDiamondInfo;
    }

    /**
     * This notifies only BR.userDiamondInfo, which makes binding expressions that read through
     * this property, such as its currentDiamond, re-evaluate.
     */
    public void setUserDiamondInfo(UserDiamondInfoBean userDiamondInfo) {
        this.userDiamondInfo = userDiamondInfo;
        notifyPropertyChanged(BR.userDiamondInfo);
    }

    @Bindable
    public List<SkinListBean> getSkinList() {
        return skinList;
    }

    /**
     * A null list is accepted and stored as is, and the list's contents are not checked.
     */
    public void setSkinList(List<SkinListBean> skinList) {
        this.skinList = skinList;
        notifyPropertyChanged(BR.skinList);
    }

    @Bindable
    public int getUserActive() {
        return userActive;
    }

    public void setUserActive(int userActive) {
        this.userActive = userActive;
        notifyPropertyChanged(BR.userActive);
    }

    /**
     * Diamond balance record nested in the page bean. It is observable on its own, so its setters
     * notify listeners registered on this object, not those on the enclosing CDKPageBean.
     */
    public static class UserDiamondInfoBean extends BaseCustomViewModel {

        public int id;
        public String uid;
        /**
         * totalDiamond and currentDiamond are separate counters. No setter keeps them in step or
         * checks one against the other.
         */
        public int totalDiamond;
        public int currentDiamond;
        /**
         * ctime and utime are kept as plain strings, with no parsing or format check.
         */
        public String ctime;
        public String utime;

        @Bindable
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
            // SkinListBean and RecordBean use this same BR.id, because data binding names BR
            // fields after the property alone.
            notifyPropertyChanged(BR.id);
        }

        @Bindable
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
            notifyPropertyChanged(BR.uid);
        }

        @Bindable
        public int getTotalDiamond() {
            return totalDiamond;
        }

        public void setTotalDiamond(int totalDiamond) {
            this.totalDiamond = totalDiamond;
            notifyPropertyChanged(BR.totalDiamond);
        }

        @Bindable
        public int getCurrentDiamond() {
            return currentDiamond;
        }

        public void setCurrentDiamond(int currentDiamond) {
            this.currentDiamond = currentDiamond;
            notifyPropertyChanged(BR.currentDiamond);
        }

        @Bindable
        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
            notifyPropertyChanged(BR.ctime);
        }

        @Bindable
        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
            notifyPropertyChanged(BR.utime);
        }
    }

    /**
     * One entry of skinList. Each element is its own observable, so a setter call on one entry
     * refreshes only the bindings that read that entry.
     */
    public static class SkinListBean extends BaseCustomViewModel {

        public int id;
        public String game;
        /**
         * Text fields such as skin, skinImg, skinAttributes and skinReward are stored as given,
         * with no null or format check.
         */
        public String skin;
        public String skinImg;
        public int skinActive;
        public String skinAttributes;
        public String skinReward;
        public int grade;
        /**
         * This is a plain int with no range check, so setDiamond accepts zero or negative values.
         */
        public int diamond;
        public int skinExchangeVolume;
        public String deleteTime;
        public String ctime;
        public String utime;
        /**
         * This value is stored as given; nothing in this class reads, sums or normalises it.
         */
        public int weights;

        @Bindable
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
            notifyPropertyChanged(BR.id);
        }

        @Bindable
        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
            notifyPropertyChanged(BR.game);
        }

        @Bindable
        public String getSkin() {
            return skin;
        }

        public void setSkin(String skin) {
            this.skin = skin;
            notifyPropertyChanged(BR.skin);
        }

        @Bindable
        public String getSkinImg() {
            return skinImg;
        }

        public void setSkinImg(String skinImg) {
            this.skinImg = skinImg;
            notifyPropertyChanged(BR.skinImg);
        }

        @Bindable
        public int getSkinActive() {
            return skinActive;
        }

        public void setSkinActive(int skinActive) {
            this.skinActive = skinActive;
            notifyPropertyChanged(BR.skinActive);
        }

        @Bindable
        public String getSkinAttributes() {
            return skinAttributes;
        }

        public void setSkinAttributes(String skinAttributes) {
            this.skinAttributes = skinAttributes;
            notifyPropertyChanged(BR.skinAttributes);
        }

        @Bindable
        public String getSkinReward() {
            return skinReward;
        }

        public void setSkinReward(String skinReward) {
            this.skinReward = skinReward;
            notifyPropertyChanged(BR.skinReward);
        }

        @Bindable
        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
            notifyPropertyChanged(BR.grade);
        }

        @Bindable
        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
            notifyPropertyChanged(BR.diamond);
        }

        @Bindable
        public int getSkinExchangeVolume() {
            return skinExchangeVolume;
        }

        public void setSkinExchangeVolume(int skinExchangeVolume) {
            this.skinExchangeVolume = skinExchangeVolume;
            notifyPropertyChanged(BR.skinExchangeVolume);
        }

        @Bindable
        public String getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            this.deleteTime = deleteTime;
            notifyPropertyChanged(BR.deleteTime);
        }

        @Bindable
        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
            notifyPropertyChanged(BR.ctime);
        }

        @Bindable
        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
            notifyPropertyChanged(BR.utime);
        }

        @Bindable
        public int getWeights() {
            return weights;
        }

        public void setWeights(int weights) {
            this.weights = weights;
            notifyPropertyChanged(BR.weights);
        }
    }
}
