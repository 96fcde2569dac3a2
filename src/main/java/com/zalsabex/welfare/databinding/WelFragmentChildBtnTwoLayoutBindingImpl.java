/*
 * Fills the two exchange buttons from welfarBean and sends taps to the view model, using dirty
 * bits in mDirtyFlags. Setting either variable sets a bit and asks for a rebind. executeBindings
 * copies and clears the bits, rewrites both texts when the bean bit or the full-refresh bit is
 * set, and installs the listeners only on a full refresh. The bean is not observed, so the texts
 * change only when setWelfarBean is called.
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
 * Binds the exchange buttons: their texts are the rates of welfarBean (blank without one); a tap
 * calls viewModel.onClickExchange(1) (active points to coins) or (2) (coins to active points).
 */
public class WelFragmentChildBtnTwoLayoutBindingImpl extends WelFragmentChildBtnTwoLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the two buttons take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_active_to_gold, 1);
        sViewsWithIds.put(R.id.tv_gold_to_active, 2);
    }

    /**
     * Sends 1 for the first button. A tap with no view model does nothing.
     */
    private final View.OnClickListener mCallbackActiveToGold = v -> {
        WelFareViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickExchange(1);
        }
    };

    /**
     * Sends 2 for the second button, under the same null rule.
     */
    private final View.OnClickListener mCallbackGoldToActive = v -> {
        WelFareViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickExchange(2);
        }
    };

    public WelFragmentChildBtnTwoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WelFragmentChildBtnTwoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so property events from the bean never reach this binding.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the text mask (0x5) and the listener mask, so one bit redraws
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.welfarBean reaches the bean setter; BR.welfareBean falls through and returns
        // false.
        if (BR.welfarBean == variableId) {
            setWelfarBean((WelfareBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WelFareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setWelfarBean(@Nullable WelfareBean welfarBean) {
        // No updateRegistration, unlike the balance binding, so later changes inside the bean are
        // not watched.
        this.mWelfarBean = welfarBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.welfarBean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WelFareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 lies in neither mask, because the listeners read mViewModel when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no property change ever marks a view dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so a change made during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        WelfareBean welfarBean = mWelfarBean;
        if ((dirtyFlags & 0x5L) != 0) {
            String activeToGold = null;
            String goldToActive = null;
            // Without a bean both texts are set to null and show blank. For example,
            // activeExchangeNum 100 and activeReward 10 format wel_active_to_gold with 100 and 10.
            if (welfarBean != null) {
                activeToGold = tvActiveToGold.getResources().getString(R.string.wel_active_to_gold,
                        welfarBean.getActiveExchangeNum(), welfarBean.getActiveReward());
                goldToActive = tvGoldToActive.getResources().getString(R.string.wel_gold_to_active,
                        welfarBean.getScoreExchangeNum(), welfarBean.getScoreReward());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveToGold, activeToGold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldToActive, goldToActive);
        }
        // Listeners are attached only on a full refresh, since they hold no data.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvActiveToGold.setOnClickListener(mCallbackActiveToGold);
            this.tvGoldToActive.setOnClickListener(mCallbackGoldToActive);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welfarBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
