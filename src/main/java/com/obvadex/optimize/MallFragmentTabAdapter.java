/*
 * Builds one tab title view per game title for a tab navigator. Each view is inflated from a
 * layout, shows the game name and an image loaded from the title's URL, and has no indicator.
 * Clicks and navigator selections forward the tab index to an optional PageSwitcher, and the enter
 * and leave callbacks show or hide that tab's selected marker.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.GameTitleBean;

import java.util.List;

public class MallFragmentTabAdapter extends TabNavigatorAdapter {
    /**
     * Set through setSwitcher. While it is null, clicks and selections change no page.
     */
    public PageSwitcher switcher;

    public interface PageSwitcher {
        void setCurrentItem(int page, boolean isShow);
    }


    public List<GameTitleBean.DataBean> gameTitles;

    public MallFragmentTabAdapter(List<GameTitleBean.DataBean> gameTitles) {
        this.gameTitles = gameTitles;
    }


    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of failing.
        return gameTitles == null ? 0 : gameTitles.size();
    }

    @Override
    public TabIndicator getIndicator(Context context) {
        return null;
    }


    @Override
    public SelectionListener getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        // The layout is inflated without a parent and is attached only when it becomes the title
        // view's content.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.mall_tablayout_custom_item, null);
        final ImageView selectedImage = customLayout.findViewById(R.id.img_selected);
        final ImageView navigationImageView = customLayout.findViewById(R.id.iv_navigation_img);
        TextView titleTv = customLayout.findViewById(R.id.tv_name);
        // index must be inside gameTitles, or the list lookup throws.
        titleTv.setText(gameTitles.get(index).getGame());
        ImageLoader.with(navigationImageView)
                .load(gameTitles.get(index).getUrl())
                .apply(ImageOptions.withTransformation(new ImageTransformation(40)))
                .into(navigationImageView);
        commonPagerTitleView.setContentView(customLayout);

        //点击按钮
        commonPagerTitleView.setOnClickListener((view) -> {
            if (switcher != null) {
                switcher.setCurrentItem(index, true);
            }
        });

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                if (switcher != null) {
                    switcher.setCurrentItem(index, false);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // selectedImage is captured from this tab's own layout, so only this tab's marker
                // changes.
                selectedImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                selectedImage.setVisibility(View.GONE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
            }


        });

        return commonPagerTitleView;
    }

    public void setSwitcher(PageSwitcher switcher){
        this.switcher = switcher;
    }
}
