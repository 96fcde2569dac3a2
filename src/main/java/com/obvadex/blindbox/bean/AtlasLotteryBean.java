/*
 * Data holder for the state of a lottery board: a list of cells, the current skin, the count of
 * unopened cells, and daily and overall draw limits with the counts already used. ListBean and
 * SkinBean carry the same five fields (id, name, image address and two flags), so a cell and the
 * featured skin are described alike. AtlasOpenBean reuses SkinBean for the result of one draw.
 * Fields are public with plain accessors, and setters assign without notifying observers.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class AtlasLotteryBean extends BaseCustomViewModel {


    public List<ListBean> list;
    public LotteryCountBean lotteryCount;
    public SkinBean skin;
    /**
     * Stored separately from list; nothing here derives it by counting the cells whose isOpen is
     * false.
     */
    public int unOpenedCount;

    public List<ListBean> getList() {
        return list;
    }

    public LotteryCountBean getLotteryCount() {
        return lotteryCount;
    }

    public SkinBean getSkin() {
        return skin;
    }

    public int getUnOpenedCount() {
        return unOpenedCount;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setLotteryCount(LotteryCountBean lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public void setSkin(SkinBean skin) {
        this.skin = skin;
    }

    public void setUnOpenedCount(int unOpenedCount) {
        this.unOpenedCount = unOpenedCount;
    }

    public static class ListBean extends BaseCustomViewModel {

        public int skinId;
        public String skinName;
        public String skinUrl;
        /**
         * The boolean getters are named isIsOpen and isIsSkin and the setters setIsOpen and
         * setIsSkin, keeping the full field name after the usual prefix. Anything that looks up
         * these properties by name must use those spellings.
         */
        public boolean isOpen;
        public boolean isSkin;

        public int getSkinId() {
            return skinId;
        }

        public String getSkinName() {
            return skinName;
        }

        public String getSkinUrl() {
            return skinUrl;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public boolean isIsSkin() {
            return isSkin;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setIsSkin(boolean isSkin) {
            this.isSkin = isSkin;
        }

        public void setSkinId(int skinId) {
            this.skinId = skinId;
        }

        public void setSkinName(String skinName) {
            this.skinName = skinName;
        }

        public void setSkinUrl(String skinUrl) {
            this.skinUrl = skinUrl;
        }
    }

    /**
     * Same shape as ListBean but a distinct type, so a value of one cannot be stored in a field of
     * the other without copying its fields.
     */
    public static class SkinBean extends BaseCustomViewModel {

        public int skinId;
        public String skinName;
        public String skinUrl;
        public boolean isOpen;
        public boolean isSkin;

        public int getSkinId() {
            return skinId;
        }

        public String getSkinName() {
            return skinName;
        }

        public String getSkinUrl() {
            return skinUrl;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public boolean isIsSkin() {
            return isSkin;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setIsSkin(boolean isSkin) {
            this.isSkin = isSkin;
        }

        public void setSkinId(int skinId) {
            this.skinId = skinId;
        }

        public void setSkinName(String skinName) {
            this.skinName = skinName;
        }

        public void setSkinUrl(String skinUrl) {
            this.skinUrl = skinUrl;
        }
    }

    public static class LotteryCountBean extends BaseCustomViewModel {

        /**
         * Limits and usage are stored side by side. The caller computes remaining draws: for
         * example, dailyMaxCount 5 minus dailyDoneCount 2 gives 3.
         */
        public int dailyMaxCount;
        public int totalMaxCount;
        public int skinTotalDoneCount;
        public int dailyDoneCount;

        public int getDailyDoneCount() {
            return dailyDoneCount;
        }

        public int getDailyMaxCount() {
            return dailyMaxCount;
        }

        public int getSkinTotalDoneCount() {
            return skinTotalDoneCount;
        }

        public int getTotalMaxCount() {
            return totalMaxCount;
        }

        public void setDailyDoneCount(int dailyDoneCount) {
            this.dailyDoneCount = dailyDoneCount;
        }

        public void setDailyMaxCount(int dailyMaxCount) {
            this.dailyMaxCount = dailyMaxCount;
        }

        public void setSkinTotalDoneCount(int skinTotalDoneCount) {
            this.skinTotalDoneCount = skinTotalDoneCount;
        }

        public void setTotalMaxCount(int totalMaxCount) {
            this.totalMaxCount = totalMaxCount;
        }
    }
}
