/*
 * Forwards skin-list requests, likes and the result callback to a ChildModel made by createModel,
 * and does nothing while the base class's mModel is null.
 */
package com.obvadex.walk.activity.mall.child.viewmodel

import com.obvadex.optimize.ChildModel
import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import com.obvadex.list.loop.bean.FavoriteBean

class ChildViewModel : BaseLiveDataViewModel<ChildModel>() {
    private lateinit var callBack: ChildCallback

    private val isModelNull: Boolean
        get() = mModel == null

    fun getSkinList(tabId: Int,title:String, currentPage: Int, size: Int) {
        if (isModelNull) {
            return
        }
        mModel.getSkinList(tabId, title,currentPage, size)
    }


    fun setCallBack(callBack: ChildCallback) {
        if (isModelNull) {
            return
        }
        // The callback is kept here as well as handed to the model, so setOnItemClick can reach
        // it.
        this.callBack = callBack
        mModel.setCallBack(callBack)
    }

    fun setLike(id: Int) {
        if (isModelNull) {
            return
        }
        mModel.setLike(id)
    }

    fun setOnItemClick(data: FavoriteBean) {
        // Needs an earlier setCallBack made while the model was non-null; otherwise the lateinit
        // callBack is unset and this throws.
        callBack.onItemClick(data)
    }


    override fun createModel(): ChildModel {
        return ChildModel()
    }

    interface ChildCallback {
        fun loadFinish(data: Any)
        fun onItemClick(data: FavoriteBean)
    }
}
