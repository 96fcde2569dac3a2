package com.obvadex.walk.activity.mall.viewmodel

import com.obvadex.optimize.ActMallModel
import com.obvadex.base.viewmodel.BaseLiveDataViewModel

/**
 * Passes a TitleCallback and a title request through to an ActMallModel, skipping each while
 * mModel is null.
 */
class ActMallViewModel : BaseLiveDataViewModel<ActMallModel>() {

    fun setCallBack(callback: TitleCallback) {
        if (isModelNull) return
        mModel.setCallBack(callback)
    }

    private val isModelNull: Boolean
        get() = mModel == null


    fun getMallListData() {
        if (isModelNull) {
            return
        }
        // Only evaluates the gameTitle property; its value is discarded.
        mModel.gameTitle
    }

    override fun createModel(): ActMallModel {
        return ActMallModel()
    }

    interface TitleCallback {
        fun loadTitleFinish(data: Any)
    }

}
