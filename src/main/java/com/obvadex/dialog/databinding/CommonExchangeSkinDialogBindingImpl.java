/*
 * Finds the seven id-bearing views of the coin exchange dialog in a single mapBindings pass and
 * passes them to the abstract binding in slot order. There are no included layouts and no
 * dirty-flag handling in this class. After construction it only tags the root with the binding.
 */
package com.obvadex.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.dialog.R;

public class CommonExchangeSkinDialogBindingImpl extends CommonExchangeSkinDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root is slot 0
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 7 in the order the abstract constructor expects its view
        // arguments.
        sViewsWithIds.put(R.id.ad_div_close, 1);
        sViewsWithIds.put(R.id.iv_btn, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rl_ad_div, 4);
        sViewsWithIds.put(R.id.rl_ad_div_bg, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }

    public CommonExchangeSkinDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means there are no included layouts. The count 8 covers the root plus
        // seven views and must exceed the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CommonExchangeSkinDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        // Tags the root with this binding so the root can be mapped back to it.
        setRootTag(root);
    }
}
