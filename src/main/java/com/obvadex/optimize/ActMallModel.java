package com.obvadex.optimize;

import com.obvadex.base.model.IModelListener;
import com.obvadex.walk.activity.mall.viewmodel.ActMallViewModel;
import com.zalsabex.mall.bean.GameTitleBean;

/**
 * 走路商城的游戏标签：商城的 getGames（{@link SkinMallPresenter#loadGames()}），列表交给
 * TitleCallback.loadTitleFinish(List&lt;MallGameTitleDto&gt;)。
 */
public class ActMallModel extends LiveDataModel {

    private ActMallViewModel.TitleCallback callBack;

    public void setCallBack(ActMallViewModel.TitleCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts the request; the cached titles may come first and the server's after them when they
     * differ. A failure reaches nobody: the page keeps no tabs.
     */
    public SkinMallPresenter getGameTitle() {
        SkinMallPresenter presenter = SkinMallPresenter.newInstance();
        presenter.register(new IModelListener<GameTitleBean>() {
            @Override
            public void onLoadFinish(ModelRequest modelRequest, GameTitleBean bean) {
                callBack.loadTitleFinish(bean.getData());
            }

            @Override
            public void onLoadFail(ModelRequest modelRequest, String error) {
            }

            @Override
            public void onComplete() {
            }
        });
        presenter.loadGames();
        return presenter;
    }
}
