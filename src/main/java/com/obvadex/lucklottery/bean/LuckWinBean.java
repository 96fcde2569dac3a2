/*
 * Holds the result of one draw. Its prize fields have the same names and types as a LotteryListDTO
 * slot, and its wheel fields match LuckLotteryBean: consume, lotterySpendType and lotteryList.
 * skinInfo and cdkInfo reuse the types nested in LotteryListDTO. Every field is read-only.
 */
package com.obvadex.lucklottery.bean;

import com.obvadex.lucklottery.bean.LuckLotteryBean.LotteryListDTO;

import java.util.List;

/**
 * 一次抽奖的结果：抽中的奖品，以及抽奖之后的转盘（下一次的消耗、抽奖方式和奖品列表）。
 */
public class LuckWinBean {
    private String attributes;
    private int rewardNum;
    private LotteryListDTO.SkinInfoDTO skinInfo;
    private LotteryListDTO.CdkInfo cdkInfo;
    private String logo;
    private int consume;
    private int lotterySpendType;
    /**
     * A whole list of slots, not one prize, so the result carries a full wheel.
     */
    private List<LotteryListDTO> lotteryList;

    public String getAttributes() {
        return attributes;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public LotteryListDTO.SkinInfoDTO getSkinInfo() {
        return skinInfo;
    }

    public LotteryListDTO.CdkInfo getCdkInfo() {
        return cdkInfo;
    }

    public String getLogo() {
        return logo;
    }

    public int getConsume() {
        return consume;
    }

    public int getLotterySpendType() {
        return lotterySpendType;
    }

    public List<LotteryListDTO> getLotteryList() {
        return lotteryList;
    }
}
