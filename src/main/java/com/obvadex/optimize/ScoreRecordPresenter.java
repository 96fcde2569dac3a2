/*
 * Each onRefresh builds a fresh authenticated request for ApiUrls.scoreDetailUrl and gives
 * ScoreRecordCallback a reference back to this presenter.
 */
package com.obvadex.optimize;

import com.obvadex.lib.common.base.BasePresenter;
import com.obvadex.sdk.plugin.news.beans.ScoreRecordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录页的 Presenter：onRefresh 取当前用户的积分明细，结果由 ScoreRecordCallback 填进 records。
 */
public class ScoreRecordPresenter extends BasePresenter<ScoreRecordView> {

    /**
     * The reference is final, but the list itself is public and mutable, so its contents change on
     * each load while the reference stays the same.
     */
    public final List<ScoreRecordResult.ScoreDetail> records = new ArrayList<>();

    public ScoreRecordPresenter(ScoreRecordView view) {
        super(view);
    }

    public void onRefresh() {
        NewsManager.getInstance().createAuthRequest()
                .setMethod(true)
                .setRequestUrl(ApiUrls.scoreDetailUrl)
                .setRequestListener(new ScoreRecordCallback(this))
                .build()
                .send();
    }
}
