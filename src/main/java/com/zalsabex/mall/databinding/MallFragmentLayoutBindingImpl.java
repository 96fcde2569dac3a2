/*
 * Creates the mall page binding from an inflated root. A static table maps seven view ids to slots
 * 1 to 7, and the library fills an array by walking the tree. The private constructor then casts
 * each slot into the matching field.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalsabex.mall.R;

public class MallFragmentLayoutBindingImpl extends MallFragmentLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root is slot 0
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_rl, 1);
        sViewsWithIds.put(R.id.cv_content_view, 2);
        sViewsWithIds.put(R.id.img_left, 3);
        sViewsWithIds.put(R.id.img_right, 4);
        sViewsWithIds.put(R.id.iv_luck_btn, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tv_search_text, 7);
    }

    public MallFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven ids. A new id needs both a table entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MallFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are all ImageViews. A mixed-up order would still compile and run but
        // wire the wrong image to each field.
        super(bindingComponent, root
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.obvadex.app.library.magictablayout.main.MagicIndicator) bindings[6]
                , (android.widget.TextView) bindings[7]);
        // Tags the root with this binding for later lookup.
        setRootTag(root);
    }
}
