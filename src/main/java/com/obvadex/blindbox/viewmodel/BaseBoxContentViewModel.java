/*
 * Backs a blind box list by forwarding each request, keyed by a game string, to a
 * BaseBoxContentModel and handing back the model's LiveData. This class keeps no state of its own,
 * and the game value goes through without checks.
 */
package com.obvadex.blindbox.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.blindbox.bean.BlindBoxBean;
import com.obvadex.blindbox.bean.BlindBoxNotifyBean;
import com.obvadex.blindbox.bean.BlindBoxOpenBean;
import com.obvadex.blindbox.model.BaseBoxContentModel;

/**
 * 盲盒列表
 */
public class BaseBoxContentViewModel extends BaseLiveDataViewModel<BaseBoxContentModel> {


    /**
     * 获取盲盒列表数据
     * @param game
     */
    public MutableLiveData<BlindBoxBean> getBlindBoxList(String game) {
        return mModel.getBlindBoxList(game);
    }
    /**
     * 获取首页滚动数据
     * @param game
     */
    public MutableLiveData<BlindBoxNotifyBean> getBlindBoxNotify(String game) {
        return mModel.getBlindBoxNotify(game);
    }

    /**
     * 重置盲盒
     */
    public MutableLiveData<Boolean> resetBlindBox(String game) {
        // Returns a Boolean LiveData rather than a bean, unlike the other requests here.
        return mModel.resetBlindBox(game);
    }

    /**
     * 开启盲盒
     */
    public MutableLiveData<BlindBoxOpenBean> openBlindBox(String game, String type) {
        // Argument order matters: game comes first, then type, as the model's openBlindBox expects.
        return mModel.openBlindBox(game,type);
    }

    @Override
    public BaseBoxContentModel createModel() {
        return new BaseBoxContentModel();
    }



}
