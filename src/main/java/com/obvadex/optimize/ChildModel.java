package com.obvadex.optimize;

import com.obvadex.list.loop.bean.FavoriteBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.walk.activity.mall.child.viewmodel.ChildViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 走路商城的皮肤：商城的 getSkinsByGame 取一页交给 ChildCallback.loadFinish(List&lt;FavoriteBean&gt;)；
 * 设为目标即商城的 like（{@link SkinMallPresenter#likeSkin(int)}）。
 */
public class ChildModel extends LiveDataModel {
    static final String SKINS_URL = "https://mall-api.example/v10mogul/getSkinsByGame";

    private ChildViewModel.ChildCallback callBack;

    public void setCallBack(ChildViewModel.ChildCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * @param by      0: the skins of the game named content; 1: the skins whose name or game holds content
     * @param page    page number from 1
     * A failure delivers an empty list, so the page stops its spinner and keeps what it shows.
     */
    public void getSkinList(int by, String content, int page, int size) {
        addDisposable(NetClient.post(SKINS_URL)
                .jsonBody(SkinMallPresenter.newInstance().buildGameListJson(by, content, page, size))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<List<FavoriteBean>>() {
                    @Override
                    public void onSuccess(List<FavoriteBean> list) {
                        callBack.loadFinish(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.loadFinish(Collections.emptyList());
                    }
                }));
    }

    /** Likes the skin on the server; the answer is not needed. */
    public void setLike(int id) {
        SkinMallPresenter.newInstance().likeSkin(id);
    }
}
