package com.obvadex.list.loop.bean;

/**
 * 收藏的皮肤（getFavoriteList 的一项）：兑换所需金币 skinReward、活跃度 skinActive；status 1/3 可兑换，2 已兑换。
 * select 是列表里的选中状态，只在本地。
 */
public class FavoriteBean {
    public int id;
    public int status;
    public String skin;
    public String skinReward;
    public int skinActive;
    public String skinSmallImg;
    /** 0 while the skin is a favourite, 1 when not (the mall's rows) */
    public int favorite;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
