package com.obvadex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.base.viewmodel.ViewModelTypes;
import com.obvadex.optimize.BindingVariable;

import java.util.Map;

/**
 * Lazy MVVM fragment over a BaseLiveDataViewModel: it inflates getLayoutId() into mDataBinding,
 * builds mViewModel of the VM type argument with a ViewModelProvider (left null when that type is
 * abstract) and sets the variables of getBindingVariable() on the binding, all before
 * onViewCreated returns.
 */
public abstract class MvvmLazyLiveDataFragment<V extends ViewDataBinding, VM extends BaseLiveDataViewModel> extends LazyFragment {

    public V mDataBinding;

    public VM mViewModel;

    /**
     * BR id → value pairs set on the binding once the view model exists; null sets none.
     */
    public BindingVariable getBindingVariable() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = ViewModelTypes.create(this, getClass(), MvvmLazyLiveDataFragment.class);
        BindingVariable variables = getBindingVariable();
        if (variables != null) {
            for (Map.Entry<Integer, Object> variable : variables.entrySet()) {
                mDataBinding.setVariable(variable.getKey(), variable.getValue());
            }
            mDataBinding.executePendingBindings();
        }
        onLazyHook();
    }
}
