package com.obvadex.walk.activity.search.viewmodel

import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import com.obvadex.list.loop.bean.FavoriteBean
import com.obvadex.optimize.ChildModel
import com.obvadex.walk.activity.mall.child.viewmodel.ChildViewModel

/**
 * The walk mall's search: the skins whose name or game holds the word (ChildModel's skin list with
 * by = 1), and the like of the picked one.
 */
class SearchMallViewModel : BaseLiveDataViewModel<ChildModel>() {
    private lateinit var callBack: SearchCallback

    fun setCallBack(callBack: SearchCallback) {
        this.callBack = callBack
        mModel.setCallBack(callBack)
    }

    fun searchData(by: Int, word: String, page: Int, size: Int) = mModel.getSkinList(by, word, page, size)

    fun setLike(id: Int) = mModel.setLike(id)

    fun setOnItemClick(data: FavoriteBean) = callBack.onItemClick(data)

    override fun createModel() = ChildModel()

    /** The results (a list of FavoriteBean) and the clicked row, as a skin page gets them. */
    interface SearchCallback : ChildViewModel.ChildCallback
}
