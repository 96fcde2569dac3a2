/*
 * Its one callback passes no data, so the screen reads the records from the presenter.
 */
package com.obvadex.optimize;

/**
 * 积分记录页：记录（ScoreRecordPresenter.records）更新后调用。
 */
public interface ScoreRecordView {
    void onRecordsLoaded();
}
