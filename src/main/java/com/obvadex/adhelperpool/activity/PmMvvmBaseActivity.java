package com.obvadex.adhelperpool.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.obvadex.adhelperpool.imp.ResultCallBack;
import com.obvadex.base.activity.MvvmBaseActivity;

/**
 * MvvmBaseActivity of the pages that may start a reward video; the page says in loadRewardVideo()
 * how it loads one.
 */
public abstract class PmMvvmBaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends MvvmBaseActivity<V, VM>
        implements ResultCallBack {

    @Override
    public abstract void loadRewardVideo();
}
