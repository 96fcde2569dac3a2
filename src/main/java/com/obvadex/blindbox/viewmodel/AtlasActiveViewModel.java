/*
 * Forwards the atlas lottery calls for one skin to an AtlasActiveModel and returns the model's
 * LiveData unchanged; skinId picks the skin in all three calls, and openAtlas also passes which
 * box to open.
 */
package com.obvadex.blindbox.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.blindbox.bean.AtlasLotteryBean;
import com.obvadex.blindbox.bean.AtlasOpenBean;
import com.obvadex.blindbox.model.AtlasActiveModel;

public class AtlasActiveViewModel extends BaseLiveDataViewModel<AtlasActiveModel> {

    /**
     * 获取图鉴抽奖列表数据
     *
     * @param skinId
     */
    public MutableLiveData<AtlasLotteryBean> getAtlasActiveList(int skinId) {
        return mModel.getAtlasActiveList(skinId);
    }

    /**
     * 重置图鉴抽奖
     *
     * @param skinId
     */
    public MutableLiveData<Boolean> resetAtlasLottery(int skinId) {
        return mModel.resetAtlasLottery(skinId);
    }

    /**
     * 开启图鉴抽奖
     *
     * @param skinId
     * @param boxIndex
     */
    public MutableLiveData<AtlasOpenBean> openAtlas(int skinId, int boxIndex) {
        // boxIndex is passed through as given; this method does not check its range.
        return mModel.openAtlas(skinId, boxIndex);
    }

    @Override
    public AtlasActiveModel createModel() {
        return new AtlasActiveModel();
    }

}
