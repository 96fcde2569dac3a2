/*
 * Matching is a nested scan: for each fresh bean, the first row in items with the same id is
 * found, so the cost is items × fresh. Only DataBean rows are considered. Fresh beans with no
 * matching row are dropped rather than added, and rows with no fresh bean keep their values.
 */
package com.obvadex.optimize;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.zalsabex.mall.bean.GameSkinListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 列表里已有的皮肤跟上新拉到的同一页：按 id 找到行，改过的状态、收藏、金币、名称与兑换量写回该行
 * （行的绑定随之刷新），列表本身不变。
 */
public class SkinListUtils {

    public static void syncItems(ArrayList<BaseCustomViewModel> items, List<GameSkinListBean.DataBean> fresh) {
        for (GameSkinListBean.DataBean update : fresh) {
            for (BaseCustomViewModel item : items) {
                // The break below stops at the first match, so if ids repeat only the earliest row
                // is updated.
                if (item instanceof GameSkinListBean.DataBean && ((GameSkinListBean.DataBean) item).getId() == update.getId()) {
                    GameSkinListBean.DataBean row = (GameSkinListBean.DataBean) item;
                    // Each setter runs only when the value differs, so an unchanged field triggers
                    // no update. Reward and skin name are compared with null-safe Objects.equals.
                    if (row.getStatus() != update.getStatus()) {
                        row.setStatus(update.getStatus());
                    }
                    if (row.getFavorite() != update.getFavorite()) {
                        row.setFavorite(update.getFavorite());
                    }
                    if (!Objects.equals(row.getSkinReward(), update.getSkinReward())) {
                        row.setSkinReward(update.getSkinReward());
                    }
                    if (!Objects.equals(row.getSkin(), update.getSkin())) {
                        row.setSkin(update.getSkin());
                    }
                    if (row.getSkinExchangeVolume() != update.getSkinExchangeVolume()) {
                        row.setSkinExchangeVolume(update.getSkinExchangeVolume());
                    }
                    break;
                }
            }
        }
    }
}
