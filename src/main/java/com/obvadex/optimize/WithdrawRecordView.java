/*
 * Page side of the withdraw-record screen, which receives the presenter's full current list each
 * time.
 */
package com.obvadex.optimize;

import com.obvadex.sdk.plugin.news.beans.WithdrawRecordBean;

import java.util.List;

/**
 * 提现记录页。
 */
public interface WithdrawRecordView {
    void showRecords(List<WithdrawRecordBean> records);
}
