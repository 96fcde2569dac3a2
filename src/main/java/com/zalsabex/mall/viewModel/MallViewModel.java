/*
 * Loads the list of game titles for the mall page and hands them to the attached view. initModel
 * must run first, because getGameTitle returns without a presenter. Failures and completion are
 * ignored.
 */
package com.zalsabex.mall.viewModel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.SkinMallPresenter;
import com.obvadex.optimize.ModelRequest;
import com.obvadex.optimize.GameTitleView;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.dialog.skin.NoRewardDialog;
import com.zalsabex.mall.bean.GameTitleBean;

public class MallViewModel extends MvmBaseViewModel<GameTitleView, SkinMallPresenter> implements IModelListener {

    public Context mContext;

    @Override
    public void initModel(Context context) {
        mContext = context;
        model = SkinMallPresenter.newInstance();
        model.register(this);
    }

    @Override
    public void onLoadFail(ModelRequest request, String errorMsg) {

    }

    @Override
    public void onLoadFinish(ModelRequest request, Object data) {
        // Only GameTitleBean results are handled; every other result type is dropped.
        if (data instanceof GameTitleBean) {
            if (getPageView() == null) return;
            getPageView().showGameTitles(((GameTitleBean) data).getData());
        }
    }

    @Override
    public void onComplete() {

    }



    public void getGameTitle() {
        if (model == null) return;
        model.loadGames();
    }

    /**
     * Opens the no-reward dialog on the given activity without using the presenter.
     */
    public void showNoRewardDialog(FragmentActivity context) {
        NoRewardDialog.showDialog(context);
    }
}
