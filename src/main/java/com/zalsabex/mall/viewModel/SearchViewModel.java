/*
 * Creates and registers a presenter in initModel but reacts to none of its callbacks and offers no
 * request methods; all three listener methods are empty.
 */
package com.zalsabex.mall.viewModel;

import android.content.Context;

import com.obvadex.optimize.SkinMallPresenter;
import com.obvadex.optimize.ModelRequest;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;

public class SearchViewModel extends MvmBaseViewModel<Object, SkinMallPresenter> implements IModelListener {
    @Override
    public void initModel(Context context) {
        model = SkinMallPresenter.newInstance();
        model.register(this);
    }

    @Override
    public void onLoadFail(ModelRequest request, String errorMsg) {

    }

    @Override
    public void onLoadFinish(ModelRequest request, Object data) {

    }

    @Override
    public void onComplete() {

    }
}
