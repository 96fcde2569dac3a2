/*
 * Presenter for the withdrawal record screen. initData shows the held record list, and onRefresh
 * sends a request to the deposit list URL whose response is handled by a WithdrawRecordListener
 * bound to this presenter.
 */
package com.obvadex.optimize;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obvadex.lib.common.base.BasePresenter;
import com.obvadex.sdk.plugin.news.beans.WithdrawRecordBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView> implements
        WithdrawRecordContract {

    /**
     * Starts empty, and the same list object is handed to the view in initData.
     */
    public final List<WithdrawRecordBean> records = new ArrayList<>();

    public WithdrawRecordPresenter(WithdrawRecordView baseView) {
        super(baseView);

    }

    @Override
    public void initData(@NonNull Bundle bundle) {
        getView().showRecords(records);
    }

    @Override
    public void onRefresh() {
        NewsManager.getInstance().createAuthRequest()
                .setMethod(true)
                .setRequestUrl(ApiUrls.depositListUrl)
                .setRequestListener(new WithdrawRecordListener(this))
                .build()
                .send();
    }
}
