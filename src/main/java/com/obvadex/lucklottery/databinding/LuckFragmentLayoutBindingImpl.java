/*
 * Concrete binding for luck_fragment_layout. mapBindings walks the inflated root once and fills a
 * 9-slot array in the order of sViewsWithIds, and the private constructor casts each slot to its
 * view type. executeBindings sets the rule and change-batch click listeners from the current
 * viewModel. Bits in mDirtyFlags record what needs rebinding and are cleared under the object lock
 * at the start of each pass.
 */
package com.obvadex.lucklottery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.lucklottery.R;
import com.obvadex.lucklottery.viewModel.LuckViewModel;
import com.obvadex.optimize.BindingIds;

public class LuckFragmentLayoutBindingImpl extends LuckFragmentLayoutBinding {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root, the views with ids follow
        sViewsWithIds = new SparseIntArray();
        // Each number here is the index the private constructor reads from bindings[], so the two
        // must stay in step.
        sViewsWithIds.put(R.id.banner_rl, 1);
        sViewsWithIds.put(R.id.big_roulette, 2);
        sViewsWithIds.put(R.id.lottery_btn, 3);
        sViewsWithIds.put(R.id.lottery_text, 4);
        sViewsWithIds.put(R.id.luck_change_btn, 5);
        sViewsWithIds.put(R.id.luck_rule_btn, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.rv_banner, 8);
    }

    public LuckFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots = the root in slot 0 plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LuckFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (com.obvadex.lucklottery.widget.BigRouletteView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces a first pass even if setViewModel is never called, in which case both listeners
        // are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. This loses nothing, because
            // executeBindings tests both bits together.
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
        // Any other variable id returns false, which tells the caller the layout has no such
        // variable.
        if (BindingIds.viewModel == variableId) {
            // Any value that is not a LuckViewModel fails this cast with ClassCastException.
            setViewModel((LuckViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LuckViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs into the flags, so a pending 0x2 from invalidateAll survives beside 0x1.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshots and clears the flags in one locked step. A setViewModel that arrives
            // during the pass then sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LuckViewModel viewModel = mViewModel;
        // 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2 lets the
        // pass run. Each lambda captures the viewModel read above, so a later setViewModel changes
        // the clicks only after this block runs again.
        if ((dirtyFlags & 0x3L) != 0) {
            // android:onClick="@{() -> viewModel.showRuleDialog()}" / "@{() -> viewModel.loadLotteryList(1)}"
            luckRuleBtn.setOnClickListener(viewModel == null ? null : v -> viewModel.showRuleDialog());
            // The change-batch button always passes 1 to loadLotteryList.
            luckChangeBtn.setOnClickListener(viewModel == null ? null : v -> viewModel.loadLotteryList(1));
        }
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll then overwrites them with
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
