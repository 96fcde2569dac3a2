/*
 * Base ViewModel that builds its LiveDataModel through the subclass's createModel when
 * constructed, and calls unDisposable on that model when the ViewModel is cleared.
 */
package com.obvadex.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.obvadex.optimize.LiveDataModel;

/**
 * @Description 用于LiveDataModel与viewModel的联通
 */
public abstract class BaseLiveDataViewModel<Model extends LiveDataModel> extends ViewModel {

    /**
     * @Description 内部使用的LiveDataModel
     */
    public Model mModel;

    public BaseLiveDataViewModel() {
        // createModel runs inside the base constructor, before the subclass's own field
        // initializers, so an override must not rely on subclass fields.
        mModel = createModel();
    }

    /**
     * @Description 用于返回一个LiveData model
     */
    public abstract Model createModel();

    //在ViewModel中使用LiveDataModel也需要在关闭的时候解绑
    @Override
    public void onCleared() {
        super.onCleared();
        // The check keeps clearing from failing when createModel returned null.
        if (mModel != null) {
            mModel.unDisposable();
        }
    }
}
