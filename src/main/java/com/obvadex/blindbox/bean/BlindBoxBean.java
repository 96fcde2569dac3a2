/*
 * Read-only view of a box's state: three top-level fields and a nested card type, each exposed by
 * a getter that returns the field unchanged. The list is handed out as the same reference, so
 * edits through it change this bean.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * 一个游戏的盲盒：卡片列表、每次开启消耗的金币、未开启的数量
 */
public class BlindBoxBean extends BaseCustomViewModel {
    public List<ListBean> list;
    public int consumeScore;
    public int unOpenedCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getConsumeScore() {
        return consumeScore;
    }

    public int getUnOpenedCount() {
        return unOpenedCount;
    }

    /**
     * 一张卡片：status 1 为已开启，url 为开出的卡面
     */
    public static class ListBean extends BaseCustomViewModel {
        /**
         * Any value other than 1 counts as not opened, and url may then be null or empty.
         */
        public int status;
        public String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
