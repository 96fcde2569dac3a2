/*
 * Process-wide holder for one selected skin and a changed flag, shared by pages through the
 * INSTANCE() accessor. Saving replaces any earlier skin, and saving null clears it. The alias
 * methods only forward, so state set through either name is the same.
 */
package com.obvadex.optimize;

import com.obvadex.list.loop.bean.FavoriteBean;

/**
 * 走路商城选中的目标皮肤：商城页或搜索页收藏后存下它，并记下金币页的目标要刷新；
 * 金币页的收藏列表把它排在最前（{@link ListLoopModel#getFavoriteList()}）。
 * addFavorite / setNeedRefresh 是 saveFavorite / setChanged 的别名。
 */
public class FavoriteSkinHelper {
    private static final FavoriteSkinHelper INSTANCE = new FavoriteSkinHelper();

    private FavoriteBean favorite;
    /**
     * Starts false until setChanged or setNeedRefresh is called.
     */
    private boolean changed;

    public static FavoriteSkinHelper INSTANCE() {
        return INSTANCE;
    }

    public FavoriteBean getFavorite() {
        return favorite;
    }

    public void saveFavorite(FavoriteBean favorite) {
        // Stores the reference, not a copy, so later changes to the bean show through getFavorite.
        this.favorite = favorite;
    }

    public void addFavorite(FavoriteBean favorite) {
        saveFavorite(favorite);
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setNeedRefresh(boolean needRefresh) {
        setChanged(needRefresh);
    }
}
