/*
 * Handles the withdraw-record response by replacing the presenter's record list in place, then
 * handing that same list object to the page.
 */
package com.obvadex.optimize;

import com.obvadex.lib.common.net.HttpResult;
import com.obvadex.lib.common.net.HttpResultListener;
import com.obvadex.lib.common.net.RequestParams;
import com.obvadex.sdk.plugin.news.beans.WithdrawRecordBean;

import java.util.List;

/**
 * 提现记录的结果：换掉 presenter 的记录（失败时为空）再交给页面；页面已没有时不动。
 */
public class WithdrawRecordListener extends HttpResultListener<List<WithdrawRecordBean>> {
    public final WithdrawRecordPresenter presenter;

    public WithdrawRecordListener(WithdrawRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void complete(RequestParams params, String response, HttpResult<List<WithdrawRecordBean>> result) {
        // Checked first, so a response that arrives after the page is gone leaves the old records
        // untouched.
        if (presenter.getView() == null) {
            return;
        }
        // Cleared before adding, so the records are replaced rather than appended. On failure or
        // null data, the page receives an empty list.
        presenter.records.clear();
        if (result.isResultOk() && result.data != null) {
            presenter.records.addAll(result.data);
        }
        presenter.getView().showRecords(presenter.records);
    }
}
