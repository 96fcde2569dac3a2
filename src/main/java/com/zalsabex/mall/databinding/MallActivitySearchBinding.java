/*
 * Holds typed references to the four views of the search screen, so callers reach them without
 * lookups. The subclass finds the views and passes them to the protected constructor, which stores
 * each one once.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Binding of mall_activity_search (the search screen): its views, no variables.
 */
public abstract class MallActivitySearchBinding extends PlainLayoutBinding {
    @NonNull
    public final EditText etSearchText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlAdContainer;

    @NonNull
    public final TextView tvSearchBtn;

    /**
     * Takes views already found in the inflated tree. The fields are final, so these references
     * stay fixed for the binding's life.
     */
    protected MallActivitySearchBinding(Object bindingComponent, View root, EditText etSearchText, ImageView ivBack, RelativeLayout rlAdContainer, TextView tvSearchBtn) {
        super(bindingComponent, root);
        this.etSearchText = etSearchText;
        this.ivBack = ivBack;
        this.rlAdContainer = rlAdContainer;
        this.tvSearchBtn = tvSearchBtn;
    }
}
