/*
 * Keeps the mall page's views: a banner area, a paged content view with its tab indicator, left
 * and right images, a luck button and search text. No values are bound, so the binding is only a
 * set of typed view references.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.obvadex.app.library.magictablayout.main.MagicIndicator;

/**
 * Binding of mall_fragment_layout (mall page): its views, no variables.
 */
public abstract class MallFragmentLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final RelativeLayout bannerRl;

    @NonNull
    public final ViewPager cvContentView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView ivLuckBtn;

    /**
     * Tab strip shown with the pager; no link between the two is made here.
     */
    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final TextView tvSearchText;

    /**
     * Takes seven views in the slot order of the Impl subclass; all are final once set.
     */
    protected MallFragmentLayoutBinding(Object bindingComponent, View root, RelativeLayout bannerRl, ViewPager cvContentView, ImageView imgLeft, ImageView imgRight, ImageView ivLuckBtn, MagicIndicator tabLayout, TextView tvSearchText) {
        super(bindingComponent, root);
        this.bannerRl = bannerRl;
        this.cvContentView = cvContentView;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.ivLuckBtn = ivLuckBtn;
        this.tabLayout = tabLayout;
        this.tvSearchText = tvSearchText;
    }
}
