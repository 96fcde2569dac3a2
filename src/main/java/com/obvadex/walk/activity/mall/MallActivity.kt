/*
 * Shows a mall screen whose tabs and pages come from a title list requested through
 * ActMallViewModel. initView styles the system bars, registers this activity as the view model's
 * TitleCallback and then asks for the list. loadTitleFinish receives the result, and initMtLayout
 * builds a fragment pager with a matching tab navigator. Tab taps arrive in onTitleSelected and
 * move the pager, while the search text opens SearchMallActivity and the back icon closes the
 * screen.
 */
package com.obvadex.walk.activity.mall

import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvadex.optimize.AppUtils
import com.obvadex.optimize.GameTabAdapter
import com.obvadex.optimize.StatusBarConfig
import com.obvadex.optimize.ViewPagerHelper
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.CommonNavigator
import com.obvadex.base.activity.MvvmBaseLiveDataActivity
import com.obvadex.walk.activity.mall.adapter.HomeChildFragmentAdapter
import com.obvadex.walk.activity.mall.bean.MallGameTitleDto
import com.obvadex.walk.activity.mall.viewmodel.ActMallViewModel
import com.obvadex.walk.activity.search.SearchMallActivity
import com.obvadex.walk.databinding.ActivityMallBinding
import com.zalsabex.xylpf.R

@Route(path = "/mall/mallpager")
class MallActivity : MvvmBaseLiveDataActivity<ActivityMallBinding, ActMallViewModel>(), GameTabAdapter.OnTitleSelectedListener,
    ActMallViewModel.TitleCallback {

    override fun getLayoutId(): Int = R.layout.activity_mall

    override fun initView() {
        StatusBarConfig.with(this)
            .statusBarColor(R.color.main_fragment_first)
            .navigationBarColor(R.color.main_fragment_first)
            .statusBarDarkFont(true)
            .init()

        // Registered before the request below, so the result has a callback to reach.
        mViewModel.setCallBack(this)

        getTitleList()
        initListener()
    }

    /**
     * 获取游戏tab列表
     */
    fun getTitleList() {
        mViewModel.getMallListData()
    }

    private fun initListener() {
        mDataBinding.tvSearchText.setOnClickListener {
            SearchMallActivity.start(this)
        }
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initMtLayout(list: List<MallGameTitleDto>) {
        // With this behavior only the visible page is resumed; the other pages are held at
        // STARTED.
        mDataBinding.vp.adapter = HomeChildFragmentAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT).apply {
            setTitles(list)
        }

        val navigator = CommonNavigator(AppUtils.application())
        navigator.scrollPivotX = 0.35f
        navigator.adapter = GameTabAdapter(list, this)

        mDataBinding.mit.navigator = navigator

        ViewPagerHelper.bind(mDataBinding.mit, mDataBinding.vp)
        // Keeps every page attached once created, so switching tabs does not destroy page views.
        // For example, 6 titles keep 6 pages on each side.
        mDataBinding.vp.offscreenPageLimit = list.size
    }

    override fun loadTitleFinish(data: Any) {
        // Anything other than a list is ignored. The is check cannot see element types, so the
        // elements are used as MallGameTitleDto as they stand.
        if (data is List<*>) {
            initMtLayout(data as List<MallGameTitleDto>)
        }
    }

    override fun onTitleSelected(position: Int) {
        mDataBinding.vp.currentItem = position
    }


}
