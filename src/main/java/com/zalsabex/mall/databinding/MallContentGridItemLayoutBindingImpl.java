/*
 * Fills one favourites cell from a skin entry and a view model. Setting either value, or a
 * property change on the watched entry, marks the binding dirty and asks for a rebind. The library
 * then runs executeBindings, which clears the flag and hands every view and both values to the
 * shared row binder. The dirty flag is read and written only under the instance lock.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.optimize.BR;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.viewModel.ContentViewModel;

/**
 * Redraws the whole cell when dataBean or viewModel is set or any property of dataBean changes
 * (local field 0 observes it).
 */
public class MallContentGridItemLayoutBindingImpl extends MallContentGridItemLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_skin, 1);
        sViewsWithIds.put(R.id.iv_i_like, 2);
        sViewsWithIds.put(R.id.tv_operating_btn, 3);
        sViewsWithIds.put(R.id.tv_skin_active, 4);
        sViewsWithIds.put(R.id.tv_skin_name, 5);
        sViewsWithIds.put(R.id.tv_skin_reward, 6);
    }

    /**
     * True while a redraw is owed. It starts true so the first scheduled bind draws the cell.
     */
    public boolean mDirty = true;

    public MallContentGridItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MallContentGridItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, for the skin entry.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        setRootTag(root);
        // Forces a first bind even before any variable is set. With a null entry the row binder
        // returns at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        // Only schedules executeBindings. Several setter calls before the next frame cost one
        // redraw.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Lets generic code set variables by BR id. Returns false for ids this layout does not
        // declare.
        if (BR.dataBean == variableId) {
            setDataBean((GameSkinListBean.DataBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDataBean(@Nullable GameSkinListBean.DataBean dataBean) {
        // Stops watching the previous entry and starts watching this one. A null entry only clears
        // the watch.
        updateRegistration(0, dataBean);
        this.mDataBean = dataBean;
        // Invalidates even when the same entry is set again.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        // The view model is not watched, so only this setter redraws the cell for it.
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the entry dirties the whole cell, whichever field changed. Returning
        // true makes the library request the rebind.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before drawing, so a change arriving mid-bind marks the cell dirty again
            // rather than being lost.
            mDirty = false;
        }
        SkinRowViews.bind(ivGameSkin, tvSkinName, tvSkinReward, tvSkinActive, ivILike, tvOperatingBtn, mDataBean, mViewModel);
    }
}
