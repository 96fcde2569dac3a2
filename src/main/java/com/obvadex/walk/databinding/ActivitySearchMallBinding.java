/*
 * Declares the six views of the search screen that a binding exposes: search field, search button,
 * back button, ad container, a LinearLayout and the result list.
 */
package com.obvadex.walk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.databinding.PlainLayoutBinding;

/**
 * Binding of activity_search_mall (the walk mall's search): its views, no variables.
 */
public abstract class ActivitySearchMallBinding extends PlainLayoutBinding {
    @NonNull
    public final EditText etSearchText;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llMove;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSearchBtn;

    /**
     * Parameters come in the same order as the Impl's slots 1 to 6.
     */
    protected ActivitySearchMallBinding(Object bindingComponent, View root, EditText etSearchText, FrameLayout flAd,
            ImageView ivBack, LinearLayout llMove, RecyclerView rv, TextView tvSearchBtn) {
        super(bindingComponent, root);
        this.etSearchText = etSearchText;
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.llMove = llMove;
        this.rv = rv;
        this.tvSearchBtn = tvSearchBtn;
    }
}
