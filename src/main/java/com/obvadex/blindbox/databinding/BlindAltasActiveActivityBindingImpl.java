/*
 * Concrete binding for blind_altas_active_activity. The short constructor has mapBindings walk the
 * inflated tree and fill a 48-slot array through sViewsWithIds; the array constructor casts each
 * slot to its view type, hands them up, keeps the root and schedules a first pass. With no
 * variables and no observed fields, every pass only clears the dirty flags.
 */
package com.obvadex.blindbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.blindbox.R;

public class BlindAltasActiveActivityBindingImpl extends BlindAltasActiveActivityBinding {

    /**
     * No include tags are mapped, so mapBindings gets null for included layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the static block builds
     * it once when the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 47 go in this order: the title bar, then five per cell (ctl, ctl_content,
        // iv_hind, iv_icon_select, tv_desc), then the try view; cell n takes slots 5n−3 to 5n+1,
        // so cell 4 takes 17 to 21.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ctl1, 2);
        sViewsWithIds.put(R.id.ctl_content1, 3);
        sViewsWithIds.put(R.id.iv_hind1, 4);
        sViewsWithIds.put(R.id.iv_icon_select1, 5);
        sViewsWithIds.put(R.id.tv_desc1, 6);
        sViewsWithIds.put(R.id.ctl2, 7);
        sViewsWithIds.put(R.id.ctl_content2, 8);
        sViewsWithIds.put(R.id.iv_hind2, 9);
        sViewsWithIds.put(R.id.iv_icon_select2, 10);
        sViewsWithIds.put(R.id.tv_desc2, 11);
        sViewsWithIds.put(R.id.ctl3, 12);
        sViewsWithIds.put(R.id.ctl_content3, 13);
        sViewsWithIds.put(R.id.iv_hind3, 14);
        sViewsWithIds.put(R.id.iv_icon_select3, 15);
        sViewsWithIds.put(R.id.tv_desc3, 16);
        sViewsWithIds.put(R.id.ctl4, 17);
        sViewsWithIds.put(R.id.ctl_content4, 18);
        sViewsWithIds.put(R.id.iv_hind4, 19);
        sViewsWithIds.put(R.id.iv_icon_select4, 20);
        sViewsWithIds.put(R.id.tv_desc4, 21);
        sViewsWithIds.put(R.id.ctl5, 22);
        sViewsWithIds.put(R.id.ctl_content5, 23);
        sViewsWithIds.put(R.id.iv_hind5, 24);
        sViewsWithIds.put(R.id.iv_icon_select5, 25);
        sViewsWithIds.put(R.id.tv_desc5, 26);
        sViewsWithIds.put(R.id.ctl6, 27);
        sViewsWithIds.put(R.id.ctl_content6, 28);
        sViewsWithIds.put(R.id.iv_hind6, 29);
        sViewsWithIds.put(R.id.iv_icon_select6, 30);
        sViewsWithIds.put(R.id.tv_desc6, 31);
        sViewsWithIds.put(R.id.ctl7, 32);
        sViewsWithIds.put(R.id.ctl_content7, 33);
        sViewsWithIds.put(R.id.iv_hind7, 34);
        sViewsWithIds.put(R.id.iv_icon_select7, 35);
        sViewsWithIds.put(R.id.tv_desc7, 36);
        sViewsWithIds.put(R.id.ctl8, 37);
        sViewsWithIds.put(R.id.ctl_content8, 38);
        sViewsWithIds.put(R.id.iv_hind8, 39);
        sViewsWithIds.put(R.id.iv_icon_select8, 40);
        sViewsWithIds.put(R.id.tv_desc8, 41);
        sViewsWithIds.put(R.id.ctl9, 42);
        sViewsWithIds.put(R.id.ctl_content9, 43);
        sViewsWithIds.put(R.id.iv_hind9, 44);
        sViewsWithIds.put(R.id.iv_icon_select9, 45);
        sViewsWithIds.put(R.id.tv_desc9, 46);
        // Highest slot; together with root slot 0 this makes the 48 slots requested below.
        sViewsWithIds.put(R.id.tv_try, 47);
    }
    /**
     * Root view from slot 0, the only mapped view not passed up as a typed field.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BlindAltasActiveActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 must stay one more than the highest slot in sViewsWithIds; adding an id to the table
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real type in the layout, or construction fails with a
     * ClassCastException.
     */
    public BlindAltasActiveActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (com.obvadex.common.views.BaseTitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses bit 0 as the single flag for a full rebind, since there are no variables to track.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so it also drops the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the flags; because the field starts as all ones, a
        // pass is pending even before invalidateAll runs.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and every change is ignored.
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags, under the same lock
     * that hasPendingBindings reads.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
