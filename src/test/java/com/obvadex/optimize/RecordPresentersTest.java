package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import backend.State;

import com.obvadex.sdk.plugin.news.beans.WithdrawRecordBean;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordPresentersTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /** N12: the user's withdrawals only; none gives an empty list. */
    @Test
    public void withdrawRecordsAreTheUsersOwn() throws Exception {
        List<WithdrawRecordBean>[] shown = new List[1];
        WithdrawRecordPresenter presenter = new WithdrawRecordPresenter(records -> shown[0] = records);
        presenter.onRefresh();
        FakeBackend.await(() -> shown[0] != null);
        assertEquals(0, shown[0].size());

        for (String userId : new String[]{backend.user().id, "10002"}) {
            State.Deposit deposit = new State.Deposit();
            deposit.userId = userId;
            deposit.money = "0.30";
            backend.state().deposits.add(deposit);
        }
        shown[0] = null;
        presenter.onRefresh();
        FakeBackend.await(() -> shown[0] != null);
        shown[0] = null;
        presenter.initDate(new Bundle());
        assertEquals("0.30", shown[0].get(0).money);
        assertEquals(1, shown[0].size());
    }

    /** N13: the score records come newest first and the page is told. */
    @Test
    public void scoreRecordsComeNewestFirst() throws Exception {
        for (String title : new String[]{"阅读资讯", "抽奖一次"}) {
            State.ScoreRecord record = new State.ScoreRecord();
            record.userId = backend.user().id;
            record.title = title;
            record.score = 10;
            backend.state().scoreRecords.add(record);
        }
        int[] loaded = new int[1];
        ScoreRecordPresenter presenter = new ScoreRecordPresenter(() -> loaded[0]++);
        presenter.onRefresh();
        FakeBackend.await(() -> loaded[0] == 1);
        assertEquals("抽奖一次", presenter.records.get(0).title);
        assertEquals(2, presenter.records.size());
    }
}
