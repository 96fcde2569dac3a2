/*
 * Supplies a tab navigator with one title view per item, plus an indicator line. A null item list
 * counts as zero tabs. Each title is inflated from tab_item_layout and shows the item's name and a
 * rounded logo. A flag image is shown when the tab is entered and hidden when it is left. Clicks
 * and selection callbacks both pass the position to the OnTitleSelectedListener given at
 * construction.
 */
package com.obvadex.optimize

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.indicators.LinePagerIndicator
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.titles.CommonPagerTitleView
import com.obvadex.walk.activity.mall.bean.MallGameTitleDto
import com.zalsabex.xylpf.R

class GameTabAdapter(private val items: List<MallGameTitleDto>?,private val listener: OnTitleSelectedListener) : CommonNavigatorAdapter() {


    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        // Inflated with no parent, so layout params on the layout's root are not applied; the view
        // is attached through setContentView below.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null)
        val selectedFlagView = inflate.findViewById<ImageView>(R.id.img_selected)
        val ivLogo = inflate.findViewById<ImageView>(R.id.iv_navigation_img)
        val nameView = inflate.findViewById<TextView>(R.id.tv_name)
        // The let is not a safe call, so it also runs when the item or its game is null, and the
        // name text is then set to null.
        items?.get(position)?.game.let {
            nameView.text = it
        }

        // The !! throws NullPointerException if ImageLoader.with returns null; the logo is loaded
        // with corners rounded at radius 40.
        ImageLoader.with(context)?.load(items?.get(position)?.url)!!.apply(ImageOptions.transformOptions(RoundedCorners(40))).into(ivLogo)

        commonPagerTitleView.setContentView(inflate);
        // Clicks report the position this view was built for, while onSelected reports the index
        // the navigator passes in.
        commonPagerTitleView.setOnClickListener {
              listener.onTitleSelected(position)
        }
        commonPagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    listener.onTitleSelected(index)
                }

                override fun onDeselected(index: Int, totalCount: Int) {

                }

                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean
                ) {
                    // The flag is hidden on the first leave callback, whatever the percent, rather
                    // than fading.
                    selectedFlagView.visibility = View.GONE
                }

                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean
                ) {
                    selectedFlagView.visibility = View.VISIBLE
                }

            }
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        val height = dpToPx(context, 6.0)
        indicator.lineHeight = height
        indicator.setLineWidth(dpToPx(context, 10.0));
        indicator.roundRadius = dpToPx(context, 3.0);
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        // Only one color is passed, and it is read from the application's resources rather than
        // from the given context.
        indicator.setColors(AppUtils.getApp()!!.resources.getColor(R.color.transparent))
        return indicator
    }


    /**
     * Receives a tab position whenever a title is clicked or reported as selected.
     */
    interface OnTitleSelectedListener {
        fun onTitleSelected(position: Int)
    }

}
