package com.obvadex.blindbox.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.blindbox.bean.AtlasLotteryBean;
import com.obvadex.blindbox.bean.AtlasOpenBean;
import com.obvadex.blindbox.model.AtlasActiveModel;

/**
 * Each method passes its ids straight to AtlasActiveModel and returns that LiveData unchanged.
 * Callers observe it to get the outcome.
 */
public class AtlasActiveViewModel extends BaseLiveDataViewModel<AtlasActiveModel> {

    /**
     * 获取图鉴抽奖列表数据
     *
     * @param altasId
     */
    public MutableLiveData<AtlasLotteryBean> getAtlasActiveList(int altasId) {
        return mModel.getAtlasActiveList(altasId);
    }

    /**
     * 重置图鉴抽奖
     *
     * @param altasId
     */
    public MutableLiveData<Boolean> resetAtlasLottery(int altasId) {
        return mModel.resetAtlasLottery(altasId);
    }

    /**
     * 开启图鉴抽奖
     *
     * @param activeId
     * @param lotteryId
     */
    public MutableLiveData<AtlasOpenBean> openAtlas(int activeId, int lotteryId) {
        return mModel.openAtlas(activeId, lotteryId);
    }

    @Override
    public AtlasActiveModel createModel() {
        // A new AtlasActiveModel is built on every call.
        return new AtlasActiveModel();
    }

}
