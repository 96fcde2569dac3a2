/*
 * Feeds a fragment pager from two parallel lists, fragments and titles, which setData replaces
 * together.
 */
package com.zalsabex.mall.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalsabex.mall.bean.GameTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城的游戏页：每个游戏一页，标题为游戏名。换一组页时每页拿新的 id，旧页随之移除，不会被当作新页复用。
 */
public class MallFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<GameTitleBean.DataBean> titles = new ArrayList<>();
    /** 当前这组页的第一个 id */
    public long firstId;

    public MallFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(List<Fragment> fragments, List<GameTitleBean.DataBean> titles) {
        // Advancing by the old page count puts the new ids past every old one. Three pages hold
        // ids 0 to 2; a following four-page set starts at 3 and holds 3 to 6. So getItem is called
        // instead of reusing a fragment stored under an old id.
        firstId += this.fragments.size();
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return firstId + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // Old fragments absent from the new list report POSITION_NONE, so the pager removes them.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getGame();
    }
}
