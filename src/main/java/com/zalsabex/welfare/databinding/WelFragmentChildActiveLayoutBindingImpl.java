/*
 * Keeps the balance row in step with welfareBean through a long of dirty bits. Setters and
 * observed property changes set bits in mDirtyFlags and ask for a rebind. executeBindings takes a
 * copy of the bits, clears them under a lock, and updates only the views whose masks match. Bit
 * 0x10 stands for a full refresh, and it is the only bit that installs the chest click listener.
 */
package com.zalsabex.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.optimize.BR;
import com.zalsabex.welfare.R;
import com.zalsabex.welfare.bean.WelfareBean;
import com.zalsabex.welfare.viewModel.WelFareViewModel;

/**
 * Binds the balance row: "活跃度 N" and "金币 N" follow welfareBean (observed, so setUserActive and
 * setUserScore show at once); a tap on the chest calls viewModel.openTheTreasureChestClick().
 */
public class WelFragmentChildActiveLayoutBindingImpl extends WelFragmentChildActiveLayoutBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_piece_treasure_chest, 1);
        sViewsWithIds.put(R.id.tv_user_active, 2);
        sViewsWithIds.put(R.id.tv_user_score, 3);
    }

    // The listener reads the view model when tapped, so it is set once.
    private final View.OnClickListener mCallbackChest = v -> {
        // A tap before setViewModel, or after it has been set to null, is ignored.
        WelFareViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openTheTreasureChestClick();
        }
    };

    public WelFragmentChildActiveLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Casts the fixed slots 1 to 3 in the order set up by sViewsWithIds.
     */
    private WelFragmentChildActiveLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: welfareBean, slot 0.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, after clearing the layout's own tag on it above.
        setRootTag(root);
        // Queues a full refresh, so the first executeBindings fills both texts and sets the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x10 alone, including the all-ones start value, because
            // field initializers run before the constructor body. That bit lies in both text masks
            // (0x15, 0x19) and in the listener mask, so a full refresh needs no other bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, while some change has not yet been drawn.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BR.welfareBean == variableId) {
            setWelfareBean((WelfareBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WelFareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setWelfareBean(@Nullable WelfareBean welfareBean) {
        // Moves the property listener from the old bean to this one in slot 0, so setUserActive
        // and setUserScore on the new bean reach onFieldChange.
        updateRegistration(0, welfareBean);
        this.mWelfareBean = welfareBean;
        synchronized (this) {
            // 0x1 lies in both text masks, so a new bean, or null, redraws both balances.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.welfareBean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WelFareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 is in no mask in executeBindings, because the listener reads mViewModel on each
            // tap; a new view model causes no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, welfareBean, is observed.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        if (fieldId == BR._all) {
            // BR._all means any property may have changed, so it raises the whole-bean bit, which
            // both text masks include.
            flag = 0x1L;
        } else if (fieldId == BR.userActive) {
            // Touches only the active text: 0x4 is in 0x15 but not in 0x19.
            flag = 0x4L;
        } else if (fieldId == BR.userScore) {
            // Touches only the coin text: 0x8 is in 0x19 but not in 0x15.
            flag = 0x8L;
        } else {
            // This layout shows no other property, so nothing is queued and false is returned.
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change that arrives during this
            // update sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelfareBean welfareBean = mWelfareBean;
        if ((dirtyFlags & 0x15L) != 0) {
            // With no bean the format is filled with 0. Otherwise, for example, userActive 35
            // formats wel_user_active with 35.
            int userActive = welfareBean != null ? welfareBean.getUserActive() : 0;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserActive,
                    tvUserActive.getResources().getString(R.string.wel_user_active, userActive));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The same rule applies to the coin text: with no bean it shows 0.
            int userScore = welfareBean != null ? welfareBean.getUserScore() : 0;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserScore,
                    tvUserScore.getResources().getString(R.string.wel_user_score, userScore));
        }
        // Only the 0x10 bit from invalidateAll installs the listener, so it is set on the first
        // pass and after any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rlPieceTreasureChest.setOnClickListener(mCallbackChest);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welfareBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): welfareBean.userActive
        flag 3 (0x8L): welfareBean.userScore
        flag 4 (0x10L): null
    flag mapping end*/
}
