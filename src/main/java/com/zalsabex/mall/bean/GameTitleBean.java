/*
 * Holds the game list from the title request. Each DataBean gives a tab its id, an icon url, and
 * the game name that the pager adapter returns as the page title.
 */
package com.zalsabex.mall.bean;

import java.util.List;

/**
 * 游戏标题（getGames）：每个游戏一个商城标签页。
 */
public class GameTitleBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String game;
        /** 标签图标 */
        private String url;

        public int getId() {
            return id;
        }

        public String getGame() {
            return game;
        }

        public String getUrl() {
            return url;
        }
    }
}
