/*
 * Holds typed references to the seven id-bearing views of the newcomer reward dialog layout: a
 * title, two content lines, a button, a close icon and two containers. The concrete subclass
 * supplies them, and they stay fixed.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for common_newcomer_reward_dialog (SendRewardsDialog).
 */
public abstract class CommonNewcomerRewardDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBtn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlAdDiv;

    @NonNull
    public final RelativeLayout rlAdDivBg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTwo;

    @NonNull
    public final TextView tvSignInTitle;

    /**
     * Parameters follow the subclass's slots 1 to 7. tvContent, tvContentTwo and tvSignInTitle
     * take slots 5, 6 and 7, so their order here must match those indexes.
     */
    protected CommonNewcomerRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBtn, ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg, TextView tvContent, TextView tvContentTwo, TextView tvSignInTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtn = ivBtn;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
        this.tvContent = tvContent;
        this.tvContentTwo = tvContentTwo;
        this.tvSignInTitle = tvSignInTitle;
    }
}
