package com.obvadex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.base.viewmodel.ViewModelTypes;

/**
 * Lazy MVVM fragment over a MvmBaseViewModel: it inflates getLayoutId() with data binding, takes
 * the view model from getViewModel() (by default createViewModel(), by default the VM type
 * argument from a ViewModelProvider), attaches itself as the view model's page view and sets the
 * view model as binding variable getBindingVariable() when that id is above 0. The binding is
 * reachable as binding, viewDataBinding, dataBinding and mDataBinding, the view model as viewModel
 * and mViewModel.
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends MvmBaseViewModel> extends LazyFragment {

    public V binding;
    public V viewDataBinding;
    public V dataBinding;
    public V mDataBinding;

    public VM viewModel;
    public VM mViewModel;

    public abstract int getBindingVariable();

    public VM createViewModel() {
        return ViewModelTypes.create(this, getClass(), MvvmLazyFragment.class);
    }

    public VM getViewModel() {
        return createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        V inflated = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding = inflated;
        viewDataBinding = inflated;
        dataBinding = inflated;
        mDataBinding = inflated;
        return inflated.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VM vm = getViewModel();
        viewModel = vm;
        mViewModel = vm;
        if (vm != null) {
            vm.attachUi(this);
            if (getBindingVariable() > 0) {
                mDataBinding.setVariable(getBindingVariable(), vm);
                mDataBinding.executePendingBindings();
            }
        }
        onLazyHook();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null && mViewModel.getPageView() == this) {
            mViewModel.detachUi();
        }
    }
}
