/*
 * Writes the bound BonusSkinBean's name and reward count into two text views and redraws them when
 * the bean or either of those properties changes. Dirty bit 0x1 marks a bean or property change
 * and 0x2 an invalidateAll. executeBindings runs when either bit is set and reads the bean after
 * clearing the bits. The other three views are passed to the parent by their id slots.
 */
package com.synevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.optimize.BR;
import com.synevia.main.R;
import com.synevia.main.bean.BonusSkinBean;

public class MainActivityNewUserAwardBindingImpl extends MainActivityNewUserAwardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root, 1 and 2 the bound texts (tags binding_1, binding_2), then the ids
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rl_ad_div, 4);
        sViewsWithIds.put(R.id.rl_ad_div_bg, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public MainActivityNewUserAwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the two bound texts and the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainActivityNewUserAwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed bean registered in setBonusSkinBean.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.bonusSkinBean == variableId) {
            setBonusSkinBean((BonusSkinBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBonusSkinBean(@Nullable BonusSkinBean bonusSkinBean) {
        // Moves observation from any previous bean to this one, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, bonusSkinBean);
        this.mBonusSkinBean = bonusSkinBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bonusSkinBean);
        // Schedules executeBindings; the 0x1 bit set above makes it rewrite both texts.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the bean's name and rewardNum (or all of it) changed
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.name || fieldId == BR.rewardNum)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true asks the binding to rebind; changes to other properties of the bean
            // return false and are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusSkinBean bean = mBonusSkinBean;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean clears both texts rather than leaving old values.
            mboundView1.setText(bean != null ? bean.getName() : null);
            // The count is prefixed with ×, so a rewardNum of 5 shows ×5.
            mboundView2.setText(bean != null ? "×" + bean.getRewardNum() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
