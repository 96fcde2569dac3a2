/*
 * Container for the favourites response; its data field stays null until assigned.
 */
package com.obvadex.list.loop.bean;

import java.util.List;

/**
 * 收藏列表（getFavoriteList）；金币页只显示第一项。
 */
public class FavoriteListBean {
    public List<FavoriteBean> data;
}
