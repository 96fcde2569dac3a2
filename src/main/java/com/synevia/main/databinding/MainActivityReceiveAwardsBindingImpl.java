/*
 * Concrete binding for main_activity_receive_awards. The four id views sit in slots 1 to 4 after
 * the root and go to the parent constructor in that order. The bean is only stored, never observed
 * or bound, so invalidateAll and executeBindings just set and clear the single 0x1 flag.
 */
package com.synevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.optimize.BR;
import com.synevia.main.R;
import com.synevia.main.bean.BonusSkinBean;

public class MainActivityReceiveAwardsBindingImpl extends MainActivityReceiveAwardsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root, the views with ids follow
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close2, 1);
        sViewsWithIds.put(R.id.iv_new_bg, 2);
        sViewsWithIds.put(R.id.rl_ad_div2, 3);
        sViewsWithIds.put(R.id.rl_ad_div_bg2, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainActivityReceiveAwardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainActivityReceiveAwardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no bean property change ever reaches onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true only for bonusSkinBean; any other variable id is rejected with false.
        if (BR.bonusSkinBean == variableId) {
            setBonusSkinBean((BonusSkinBean) variable);
            return true;
        }
        return false;
    }

    /** The layout shows nothing of the bean; the dialog only asks whether one is set. */
    @Override
    public void setBonusSkinBean(@Nullable BonusSkinBean bonusSkinBean) {
        // No dirty bit or rebind request follows, unlike the new-user award binding, since no view
        // depends on the bean.
        this.mBonusSkinBean = bonusSkinBean;
        // Still tells property listeners of this binding that bonusSkinBean changed.
        notifyPropertyChanged(BR.bonusSkinBean);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1; executeBindings brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
