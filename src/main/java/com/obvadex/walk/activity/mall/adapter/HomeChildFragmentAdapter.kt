/*
 * Feeds the mall ViewPager one ChildFragment per title. Each title's game field serves both as the
 * fragment's query title and as the tab text.
 */
package com.obvadex.walk.activity.mall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obvadex.walk.activity.mall.bean.MallGameTitleDto
import com.obvadex.walk.activity.mall.child.ChildFragment

class HomeChildFragmentAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    @JvmField
    var titles: List<MallGameTitleDto>? = null

    /**
     * 为游戏的ViewPager设置数据列表
     */
    fun setTitles(list: List<MallGameTitleDto>) {
        titles = list
        // Makes the pager read getCount again after the list is replaced.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        //如果没有游戏标题，那么返回0个item
        return if (titles == null) 0 else titles!!.size
    }

    override fun getItem(position: Int): Fragment {
        // Called only for positions below getCount, which is 0 while titles is null.
        // FragmentPagerAdapter calls it only when no fragment exists yet for that position.
        return ChildFragment.newInstance(0, titles!![position].game)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (titles != null) titles!![position].game else super.getPageTitle(position)
    }
}
