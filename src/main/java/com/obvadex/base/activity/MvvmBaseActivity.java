package com.obvadex.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.obvadex.base.viewmodel.MvmBaseViewModel;

/**
 * MVVM activity: onCreate sets getLayoutId() as data-bound content view (viewDataBinding), takes
 * viewModel from getViewModel() (it may be null), attaches the activity as page view of a
 * MvmBaseViewModel and sets the view model as binding variable getBindingVariable() when that id
 * is above 0.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    public V viewDataBinding;

    public VM viewModel;

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM getViewModel();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        if (viewModel instanceof MvmBaseViewModel) {
            ((MvmBaseViewModel<Object, ?>) viewModel).attachUi(this);
        }
        if (viewModel != null && getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
            viewDataBinding.executePendingBindings();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel instanceof MvmBaseViewModel && ((MvmBaseViewModel<?, ?>) viewModel).getPageView() == this) {
            ((MvmBaseViewModel<?, ?>) viewModel).detachUi();
        }
    }
}
