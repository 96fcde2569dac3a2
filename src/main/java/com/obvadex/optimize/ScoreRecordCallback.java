/*
 * Request callback that fills the presenter's score records from a response and tells the
 * presenter's view that they are loaded.
 */
package com.obvadex.optimize;

import androidx.annotation.NonNull;

import com.obvadex.lib.common.net.HttpResult;
import com.obvadex.lib.common.net.RequestParams;
import com.obvadex.lib.common.utils.ListUtils;
import com.obvadex.sdk.plugin.news.beans.ScoreRecordResult;

/**
 * 积分记录回调
 */
public class ScoreRecordCallback extends RequestCallback<ScoreRecordResult> {

    public final ScoreRecordPresenter presenter;

    public ScoreRecordCallback(ScoreRecordPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void complete(RequestParams params, String response, @NonNull HttpResult<ScoreRecordResult> result) {
        // Nothing happens once the view is gone, so the records keep their previous contents.
        if (presenter.getView() == null) {
            return;
        }
        // The list is cleared first. A failed response or an empty detail list leaves it empty,
        // and the view is still notified.
        presenter.records.clear();
        if (result.isResultOk() && result.data != null &&
                !ListUtils.isEmpty(result.data.getScore_detail())) {
            presenter.records.addAll(result.data.getScore_detail());
        }
        presenter.getView().onRecordsLoaded();
    }
}
