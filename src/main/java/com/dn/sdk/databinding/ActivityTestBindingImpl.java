/*
 * Concrete binding for activity_test: the static table gives each view with an id a slot,
 * mapBindings walks the inflated LinearLayout once to fill an eleven-slot array, and the private
 * constructor casts the slots into the base fields. The layout has no variables, so the only state
 * is the dirty flag guarded by this: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.dn.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dn.sdk.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root, the views with ids follow
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the alphabetical order of the id names and must match the indices
        // read in the private constructor.
        sViewsWithIds.put(R.id.btn_full_video_pre, 1);
        sViewsWithIds.put(R.id.btn_full_video_show, 2);
        sViewsWithIds.put(R.id.btn_load, 3);
        sViewsWithIds.put(R.id.btn_load_full, 4);
        sViewsWithIds.put(R.id.btn_load_interstitial, 5);
        sViewsWithIds.put(R.id.btn_load_news_feed_render, 6);
        sViewsWithIds.put(R.id.btn_load_news_feed_template, 7);
        sViewsWithIds.put(R.id.btn_reward_video_pre, 8);
        sViewsWithIds.put(R.id.btn_reward_video_show, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
        );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, empty bind pass; hasPendingBindings returns true until that pass
        // runs.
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
            // True between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return false;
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
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
