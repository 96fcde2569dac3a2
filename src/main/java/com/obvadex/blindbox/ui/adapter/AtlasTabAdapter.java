/*
 * Builds the tab strip for the skin groups, with one title per group name and no indicator. Each
 * title holds two text views showing the same name: entering a tab shows the second, and leaving
 * it shows the first. Tapping a title asks CallBack to switch to that page smoothly, while the tab
 * becoming selected asks for the switch without animation.
 */
package com.obvadex.blindbox.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvadex.optimize.CommonNavigatorAdapter;
import com.obvadex.optimize.PagerIndicator;
import com.obvadex.optimize.SelectionListener;
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.AltasListBean;

import java.util.List;

/**
 * 功能描述: 类型
 */
public class AtlasTabAdapter extends CommonNavigatorAdapter {
    public CallBack mCallBack;
    /**
     * Held as given; its names fill the titles and its size gives the count, which is 0 while the
     * list is null.
     */
    public List<AltasListBean.ListBean> mTitleList;

    public AtlasTabAdapter(List<AltasListBean.ListBean> titleList) {
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Override
    public SelectionListener getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        // Inflated without a parent; setContentView below attaches it to the title view.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.blind_altas_tab_item, null);
        final TextView mTvTitle = customLayout.findViewById(R.id.tv_title);
        final TextView mTvTitle2 = customLayout.findViewById(R.id.tv_title2);
        mTvTitle.setText(mTitleList.get(index).getName());
        mTvTitle2.setText(mTitleList.get(index).getName());

        commonPagerTitleView.setContentView(customLayout);
        // The index is captured per title, so each tap reports its own tab.
        commonPagerTitleView.setOnClickListener(v -> {
            //点击事件:切换下标
            if (mCallBack != null)
                mCallBack.setCurrentItem(index, true);
        });
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // This index is the one the navigator passes in, and it shadows the captured index.
            @Override
            public void onSelected(int index, int totalCount) {
                //选中时切换到对应页
                if (mCallBack != null) {
                    mCallBack.setCurrentItem(index, false);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle2.setVisibility(View.GONE);
                //离开时显示普通标题
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                mTvTitle.setVisibility(View.GONE);
                mTvTitle2.setVisibility(View.VISIBLE);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public PagerIndicator getIndicator(Context context) {
        // Returning null leaves the strip without an indicator.
        return null;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void setCurrentItem(int index, boolean smoothScroll);
    }
}
