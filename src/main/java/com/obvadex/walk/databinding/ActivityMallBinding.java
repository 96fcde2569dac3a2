/*
 * Declares the four views of the mall screen that a binding exposes, each set once by the
 * constructor.
 */
package com.obvadex.walk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.app.library.magictablayout.main.MagicIndicator;
import com.zalsabex.mall.databinding.PlainLayoutBinding;

/**
 * Binding of activity_mall (the walk mall): its views, no variables.
 */
public abstract class ActivityMallBinding extends PlainLayoutBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MagicIndicator mit;

    @NonNull
    public final TextView tvSearchText;

    @NonNull
    public final ViewPager vp;

    /**
     * Subclasses pass in views already found in the layout, in the same order as the fields.
     */
    protected ActivityMallBinding(Object bindingComponent, View root, ImageView ivBack, MagicIndicator mit,
            TextView tvSearchText, ViewPager vp) {
        super(bindingComponent, root);
        this.ivBack = ivBack;
        this.mit = mit;
        this.tvSearchText = tvSearchText;
        this.vp = vp;
    }
}
