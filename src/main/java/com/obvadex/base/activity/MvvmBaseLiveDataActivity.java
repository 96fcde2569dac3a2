package com.obvadex.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.base.viewmodel.ViewModelTypes;

/**
 * MVVM activity over a BaseLiveDataViewModel: onCreate sets getLayoutId() as data-bound content
 * view (mDataBinding), builds mViewModel of the VM type argument with a ViewModelProvider and then
 * calls initView().
 */
public abstract class MvvmBaseLiveDataActivity<V extends ViewDataBinding, VM extends BaseLiveDataViewModel> extends AppCompatActivity {

    public V mDataBinding;

    public VM mViewModel;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewModel = ViewModelTypes.create(this, getClass(), MvvmBaseLiveDataActivity.class);
        initView();
    }
}
