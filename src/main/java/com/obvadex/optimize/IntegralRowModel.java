/*
 * Base row for the integral list. It holds the view model that rows call on tap, and folds state()
 * into equals and hashCode so Epoxy's diffing sees content changes.
 */
package com.obvadex.optimize;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.obvadex.module.integral.list.viewmodel.IntegralListViewModel;

import java.util.Arrays;

/**
 * 积分列表的一行：点击交给 vm。两行的 id、布局和 state() 都相同时 Epoxy 不重绑这一行。
 */
public abstract class IntegralRowModel extends EpoxyModel<View> {

    public IntegralListViewModel vm;

    public IntegralRowModel vm(IntegralListViewModel vm) {
        this.vm = vm;
        return this;
    }

    /** 决定这一行显示什么的值。 */
    protected Object[] state() {
        return new Object[0];
    }

    @Override
    public boolean equals(Object o) {
        // vm is not in state(), so two rows that differ only in view model count as equal.
        return super.equals(o) && Arrays.equals(state(), ((IntegralRowModel) o).state());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Arrays.hashCode(state());
    }
}
