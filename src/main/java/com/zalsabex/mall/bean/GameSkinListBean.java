/*
 * Carries one page of skins plus two flags that tell the consumer how to apply it. The nested
 * DataBean is an observable row. Each setter of a @Bindable property stores the value and calls
 * notifyPropertyChanged with the matching BR id, so bound views redraw that one field alone.
 */
package com.zalsabex.mall.bean;

import androidx.databinding.Bindable;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.optimize.BR;

import java.util.List;

/**
 * 一页皮肤（getSkinsByGame / getFavoriteList），带上请求时的刷新标记。
 */
public class GameSkinListBean {

    private List<DataBean> data;
    /** 重新拉取（列表从头替换） */
    private boolean refresh;
    /** 替换后整表重绘 */
    private boolean redrawAll;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * These flags are plain writes with no notification: GameSkinListBean itself is not
     * observable, only its rows are.
     */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRedrawAll() {
        return redrawAll;
    }

    public void setRedrawAll(boolean redrawAll) {
        this.redrawAll = redrawAll;
    }

    /**
     * 一个皮肤。status：0 金币不足（获取金币），1/3 可兑换，2 已兑换；favorite：0 已收藏，1 未收藏。
     */
    public static class DataBean extends BaseCustomViewModel {
        private int id;
        private String game;
        private String skin;
        private String skinImg;
        /** 兑换所需金币 */
        private String skinReward;
        /** 兑换所需活跃度 */
        private int skinActive;
        private int status;
        private int favorite;
        /** 在列表中的位置，由列表行写入 */
        private int position;
        private int skinExchangeVolume;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGame() {
            return game;
        }

        @Bindable
        public String getSkin() {
            return skin;
        }

        public void setSkin(String skin) {
            this.skin = skin;
            // notifyPropertyChanged needs the BR id that matches the getter's name, here skin; a
            // different id would redraw another field instead.
            notifyPropertyChanged(BR.skin);
        }

        @Bindable
        public String getSkinImg() {
            return skinImg;
        }

        @Bindable
        public String getSkinReward() {
            return skinReward;
        }

        public void setSkinReward(String skinReward) {
            // Each notification covers one property, so changing several fields means calling each
            // setter in turn.
            this.skinReward = skinReward;
            notifyPropertyChanged(BR.skinReward);
        }

        public int getSkinActive() {
            return skinActive;
        }

        @Bindable
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
            // BR.status is one id shared with PanicBuyBean, so a layout bound to either bean's
            // status reacts to this same id.
            notifyPropertyChanged(BR.status);
        }

        @Bindable
        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
            notifyPropertyChanged(BR.favorite);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Bindable
        public int getSkinExchangeVolume() {
            return skinExchangeVolume;
        }

        public void setSkinExchangeVolume(int skinExchangeVolume) {
            this.skinExchangeVolume = skinExchangeVolume;
            notifyPropertyChanged(BR.skinExchangeVolume);
        }
    }
}
