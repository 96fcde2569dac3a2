/*
 * Declares the three views of the one-game page that a binding exposes: a LinearLayout, the
 * swipe-refresh container and the list.
 */
package com.obvadex.walk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsabex.mall.databinding.PlainLayoutBinding;

/**
 * Binding of fragment_two_child (one game's skins of the walk mall): its views, no variables.
 */
public abstract class FragmentTwoChildBinding extends PlainLayoutBinding {
    @NonNull
    public final LinearLayout llMove;

    @NonNull
    public final SwipeRefreshLayout refreshlayout;

    @NonNull
    public final RecyclerView rv;

    /**
     * Subclasses pass in views already found in the layout, in the same order as the fields.
     */
    protected FragmentTwoChildBinding(Object bindingComponent, View root, LinearLayout llMove,
            SwipeRefreshLayout refreshlayout, RecyclerView rv) {
        super(bindingComponent, root);
        this.llMove = llMove;
        this.refreshlayout = refreshlayout;
        this.rv = rv;
    }
}
