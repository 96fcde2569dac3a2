/*
 * Concrete binding for activity_integraltj. mapBindings walks the inflated tree once and fills an
 * array using the id-to-slot table, then the private constructor casts each slot into the base
 * class fields. The layout has no variables, so every binding hook either does nothing or reports
 * that nothing is pending.
 */
package com.dn.projectb.integraltjactivity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dn.projectb.integraltjactivity.R;

/**
 * activity_integraltj declares no variables: the binding only finds its views (slot 0 is the root).
 */
public class ActivityIntegraltjBindingImpl extends ActivityIntegraltjBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indices the private constructor reads; a mismatch
        // casts the wrong view into a field or throws ClassCastException.
        sViewsWithIds.put(R.id.et_main, 1);
        sViewsWithIds.put(R.id.iv_photo_one, 2);
        sViewsWithIds.put(R.id.iv_photo_three, 3);
        sViewsWithIds.put(R.id.iv_photo_two, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    public ActivityIntegraltjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityIntegraltjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        // Marks the root as belonging to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because with no variables nothing ever becomes dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
