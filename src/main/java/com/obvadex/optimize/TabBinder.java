package com.obvadex.optimize;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.app.library.magictablayout.main.MagicIndicator;

/**
 * {@link ViewPagerHelper#bind} under the name MallFragment uses.
 */
public class TabBinder {

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
