/*
 * Turns pages of FavoriteBean items into MallBlockItemModel rows for a paged epoxy list. setData
 * decides whether a page starts or extends the list and whether more may load. Further pages are
 * requested through LoadCallback, and every row carries the ChildViewModel from setViewModel.
 */
package com.obvadex.walk.activity.mall.child.controller

import androidx.lifecycle.LifecycleOwner
import com.obvadex.optimize.ItemModel
import com.obvadex.optimize.LogUtils
import com.obvadex.optimize.MallBlockItemModel
import com.obvadex.list.loop.bean.FavoriteBean
import com.obvadex.walk.activity.mall.child.viewmodel.ChildViewModel
import com.infinities.reward.kt.ui.epoxy.BasePageingEpoxyController

class ChildFrgController(
    mOwner: LifecycleOwner,
    val mCallBack: LoadCallback?
) :
    BasePageingEpoxyController<FavoriteBean?>(mOwner) {

    interface LoadCallback {
        fun loadData(page: Int)
    }

    var isNotInit = false

    private lateinit var viewModel: ChildViewModel

    private val initialLoadSizeHint: Int
        get() = 10

    override fun loadAfterData(page: Int) {
        mCallBack?.loadData(page)
    }

    override fun loadBeforeData(page: Int) {

    }

    override fun loadInitData() {
    }

    fun refresh() {
        isNotInit = false
        submitList(null)
        refreshData()
    }

    fun setData(list: List<FavoriteBean?>) {
        try {
            // An empty list leaves both the list and the load flag unchanged.
            if (list.isEmpty()) {
                return
            }

        // With a hint of 10, a 7-item page stops further loading and a 10-item page allows it.
        if (list.size < this.initialLoadSizeHint) {
            setCanLoad(false)
        } else {
            setCanLoad(true)
        }

        // The first non-empty page after construction or refresh replaces the list; later pages
        // append.
        if (!isNotInit) {
            setInitData(list as List<FavoriteBean>)
            isNotInit = true
        } else {
            setAfterData(list as List<FavoriteBean>)
        }
        }catch (e: Exception){
            LogUtils.logException(e)
        }
    }

    /**
     * 设置model，必须在setData之前调用
     */
    fun setViewModel(viewModel: ChildViewModel) {
        this.viewModel = viewModel
    }

    override fun buildItemModel(currentPosition: Int, item: FavoriteBean?): ItemModel<*> {
        val gameItemModel = MallBlockItemModel()
        // Id is the bean id plus the position, e.g. id 5 at position 3 gives 8; a null item throws
        // here.
        gameItemModel.id(item!!.id + currentPosition)
        gameItemModel.viewModel(viewModel)
        gameItemModel.contentDataBean(item)
        return gameItemModel
    }
}
