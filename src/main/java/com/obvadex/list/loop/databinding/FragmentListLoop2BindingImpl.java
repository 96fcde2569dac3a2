/*
 * Concrete binding that ties the page's three tap targets to ListLoopViewModel. Construction maps
 * the tree into a 22-slot array and calls invalidateAll. setViewModel, called directly or through
 * setVariable, stores the model, raises dirty bit 0x1 and requests a rebind. executeBindings then
 * copies and clears the flags under the lock. When bit 0x1 or 0x2 is set, it replaces the
 * listeners on llGetGoin, ivMidMain and tvToMall with lambdas that call the model, or removes them
 * when the model is null.
 */
package com.obvadex.list.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.list.loop.R;
import com.obvadex.list.loop.viewmodel.ListLoopViewModel;
import com.obvadex.optimize.BindingIds;

public class FragmentListLoop2BindingImpl extends FragmentListLoop2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root, the views with ids follow
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_ad, 1);
        sViewsWithIds.put(R.id.iv_mid_main, 2);
        sViewsWithIds.put(R.id.ll_get_goin, 3);
        sViewsWithIds.put(R.id.ll_gold_and_active, 4);
        sViewsWithIds.put(R.id.ll_need_active, 5);
        sViewsWithIds.put(R.id.ll_need_diamond, 6);
        sViewsWithIds.put(R.id.pb_active, 7);
        sViewsWithIds.put(R.id.pb_diamond, 8);
        sViewsWithIds.put(R.id.pb_gold, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.tv_keduihuan, 11);
        sViewsWithIds.put(R.id.tv_pb_active, 12);
        sViewsWithIds.put(R.id.tv_pb_diamond, 13);
        sViewsWithIds.put(R.id.tv_pb_gold, 14);
        sViewsWithIds.put(R.id.tv_skin_name, 15);
        sViewsWithIds.put(R.id.tv_skinactive, 16);
        sViewsWithIds.put(R.id.tv_skindiamond, 17);
        sViewsWithIds.put(R.id.tv_skinreward, 18);
        sViewsWithIds.put(R.id.tv_to_mall, 19);
        sViewsWithIds.put(R.id.tv_user_active, 20);
        sViewsWithIds.put(R.id.tv_user_score, 21);
    }

    public FragmentListLoop2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the twenty-one ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentListLoop2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the second bit in the flag mapping, so the first executeBindings sets the
            // listeners even if no model was ever set; in that case they become null.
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
        // Any other variable id gets false, which tells the caller that this layout does not
        // declare it.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ListLoopViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ListLoopViewModel viewModel) {
        // The field is written before the flag is raised, so the rebind that the flag causes reads
        // this model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Also tells property observers of this binding that viewModel changed.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under one lock, so a setViewModel that sets its bit after the
            // reset requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three lambdas capture the same model even if setViewModel
        // runs again.
        ListLoopViewModel viewModel = mViewModel;
        // The mask covers both bits. For example, right after invalidateAll dirtyFlags is 0x2, and
        // 0x2 & 0x3 = 2, so the listeners are rebuilt; after a finished pass the flags are 0 and
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // android:onClick="@{() -> viewModel.getRewardCoin()}" / "@{() -> viewModel.turnToMainMall()}" / "@{() -> viewModel.turnToMall()}"
            llGetGoin.setOnClickListener(viewModel == null ? null : v -> viewModel.getRewardCoin());
            ivMidMain.setOnClickListener(viewModel == null ? null : v -> viewModel.turnToMainMall());
            tvToMall.setOnClickListener(viewModel == null ? null : v -> viewModel.turnToMall());
        }
    }

    /**
     * All bits set at first; the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
