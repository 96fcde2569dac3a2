/*
 * Carries the wheel's data. At the top level it has getters only: the slot list, the next draw's
 * cost and its spend type. Each LotteryListDTO is one slot and, unlike the outer class, has
 * setters, so a slot can be changed in place after it is read. Each slot can also carry a
 * SkinInfoDTO and a CdkInfo, both read-only.
 */
package com.obvadex.lucklottery.bean;

import java.util.List;

/**
 * 转盘数据：奖品列表，下一次抽奖消耗的金币和抽奖方式
 * （lotterySpendType：1 免费，2 看视频获得机会，3 消耗金币，0 今日次数已用完）。
 */
public class LuckLotteryBean {
    /**
     * Java leaves this null, not empty, when nothing has set it.
     */
    private List<LotteryListDTO> lotteryList;
    private int consume;
    private int lotterySpendType;

    public List<LotteryListDTO> getLotteryList() {
        return lotteryList;
    }

    public int getConsume() {
        return consume;
    }

    public int getLotterySpendType() {
        return lotterySpendType;
    }

    /**
     * 转盘上的一格奖品。attributes 为奖品类型：金币、活跃、钻石、皮肤、CDKey、再来一次、未抽中。
     */
    public static class LotteryListDTO {
        /**
         * The prize type is plain text, so callers compare strings, not constants.
         */
        private String attributes;
        private int rewardNum;
        /**
         * An object reference that stays null unless something sets it, as cdkInfo does.
         */
        private SkinInfoDTO skinInfo;
        private CdkInfo cdkInfo;
        /**
         * Each slot has its own consume and spend type beside the wheel-level ones, and nothing
         * here keeps the two in step.
         */
        private int consume;
        private int mLotterySpendType;
        private String logo;

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public SkinInfoDTO getSkinInfo() {
            return skinInfo;
        }

        public void setSkinInfo(SkinInfoDTO skinInfo) {
            this.skinInfo = skinInfo;
        }

        public CdkInfo getCdkInfo() {
            return cdkInfo;
        }

        public void setCdkInfo(CdkInfo cdkInfo) {
            this.cdkInfo = cdkInfo;
        }

        public int getConsume() {
            return consume;
        }

        public void setConsume(int consume) {
            this.consume = consume;
        }

        /**
         * The accessors keep the field's m prefix: getmLotterySpendType and setmLotterySpendType.
         */
        public int getmLotterySpendType() {
            return mLotterySpendType;
        }

        public void setmLotterySpendType(int mLotterySpendType) {
            this.mLotterySpendType = mLotterySpendType;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Read-only pair of a numeric id and a skin string, with no setters.
         */
        public static class SkinInfoDTO {
            private int id;
            private String skin;

            public int getId() {
                return id;
            }

            public String getSkin() {
                return skin;
            }
        }

        /**
         * Read-only pair of a numeric grade and a name string.
         */
        public static class CdkInfo {
            private int cdkGrade;
            private String cdkName;

            public int getCdkGrade() {
                return cdkGrade;
            }

            public String getCdkName() {
                return cdkName;
            }
        }
    }
}
