package com.obvadex.walk.activity.search.controller

import com.infinities.reward.kt.ui.epoxy.BaseNormalEpoxyController
import com.obvadex.list.loop.bean.FavoriteBean
import com.obvadex.optimize.MallBlockItemModel
import com.obvadex.walk.activity.search.viewmodel.SearchMallViewModel

/**
 * The rows of a search: each result replaces the previous one.
 */
class SearchMallController : BaseNormalEpoxyController() {
    private lateinit var viewModel: SearchMallViewModel
    private var list: List<FavoriteBean> = emptyList()

    /** Must come before the first setData: the rows hand their clicks to it. */
    fun setViewModel(viewModel: SearchMallViewModel) {
        this.viewModel = viewModel
    }

    fun setData(list: List<FavoriteBean>) {
        this.list = list
        requestModelBuild()
    }

    override fun buildModels() {
        for (bean in list) {
            MallBlockItemModel().viewModel(viewModel).contentDataBean(bean).apply { id(bean.id) }.addTo(this)
        }
    }
}
