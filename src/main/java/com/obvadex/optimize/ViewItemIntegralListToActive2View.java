/*
 * Row model for one deep-task entry. dataBean is set fluently and listed in state(). buildView
 * inflates the row through data binding, and bind later recovers that binding from the view to
 * push vm and dataBean into it.
 */
package com.obvadex.optimize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.obvadex.module.integral.list.bean.IntegralActiveChildDto;
import com.obvadex.module.integral.list.databinding.ViewitemIntegralListToActive2ViewBinding;

/**
 * 一个深度任务行，经它的数据绑定（viewitem_integral_list_to_active2_view）显示，点击交给
 * vm.turnToIntegralAct。
 */
public class ViewItemIntegralListToActive2View extends IntegralRowModel {

    public IntegralActiveChildDto dataBean;

    public ViewItemIntegralListToActive2View dataBean(IntegralActiveChildDto dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    @Override
    protected Object[] state() {
        return new Object[]{dataBean};
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.viewitem_integral_list_to_active2_view;
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which bind
        // relies on. A view inflated any other way gives a null binding.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout(), parent, false).getRoot();
    }

    @Override
    public void bind(View view) {
        ViewitemIntegralListToActive2ViewBinding binding = DataBindingUtil.getBinding(view);
        binding.setVm(vm);
        binding.setDatabean(dataBean);
        // Applies the new values to the views now instead of on the next frame, so a reused row
        // doesn't briefly show its previous item.
        binding.executePendingBindings();
    }
}
