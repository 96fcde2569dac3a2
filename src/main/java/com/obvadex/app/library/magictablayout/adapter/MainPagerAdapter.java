/*
 * Pager adapter over a fragment list owned by the caller. Ids and positions come from fragment
 * identity, so swapped or removed fragments are rebuilt.
 */
package com.obvadex.app.library.magictablayout.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页 ViewPager 的适配器。页面以 fragment 本身为 id，所以调用方替换列表中的 fragment
 * 并 notifyDataSetChanged 后，该位置显示新的 fragment。
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * 设置页面；列表按引用保存，调用方改动后 notifyDataSetChanged 即可
     */
    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Not reached while the list is null, because getCount then reports 0.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so a new fragment at the same index gets
        // a new tag instead of reusing the old instance.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        // POSITION_NONE makes the pager destroy a fragment that is no longer in the list.
        return index < 0 ? POSITION_NONE : index;
    }
}
