/*
 * Binding with views but no data: the constructor maps the layout's views into slots and hands
 * them to the base, and its binding hooks do nothing and report nothing pending.
 */
package com.dn.projectb.integralactivity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dn.projectb.integralactivity.R;

/**
 * dialog_tijiao_desc declares no variables: the binding only finds its views (slot 0 is the root).
 */
public class DialogTijiaoDescBindingImpl extends DialogTijiaoDescBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indices the constructor reads; e.g. iv_photo_three is slot 2
        // and becomes the ivPhotoThree field.
        sViewsWithIds.put(R.id.iv_photo_one, 1);
        sViewsWithIds.put(R.id.iv_photo_three, 2);
        sViewsWithIds.put(R.id.iv_photo_two, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogTijiaoDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogTijiaoDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there are no dirty flags, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setVariable calls from shared code get false back.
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
