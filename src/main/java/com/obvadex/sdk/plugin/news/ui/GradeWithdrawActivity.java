/*
 * Shows the user's coin balance, withdrawal records and coin records on one screen. onCreate finds
 * the three views, asks NewsManager for the balance, then starts both presenters. The withdrawal
 * presenter hands its list straight to showRecords. The score presenter only signals
 * onRecordsLoaded, and the rows are then read back from its own records field. Each section is
 * rebuilt from scratch on every delivery, one plain TextView per record, and onDestroy detaches
 * both presenters before the activity goes.
 */
package com.obvadex.sdk.plugin.news.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.lib.common.net.HttpResult;
import com.obvadex.lib.common.net.HttpResultListener;
import com.obvadex.lib.common.net.RequestParams;
import com.obvadex.optimize.NewsManager;
import com.obvadex.optimize.ScoreRecordPresenter;
import com.obvadex.optimize.ScoreRecordView;
import com.obvadex.optimize.WithdrawRecordPresenter;
import com.obvadex.optimize.WithdrawRecordView;
import com.obvadex.sdk.plugin.news.R;
import com.obvadex.sdk.plugin.news.beans.BalanceBean;
import com.obvadex.sdk.plugin.news.beans.ScoreRecordResult;
import com.obvadex.sdk.plugin.news.beans.WithdrawRecordBean;

import java.util.List;

/**
 * 提现页（积分墙的提现提示打开）：用户的金币、提现记录和金币记录。
 */
@Route(path = "/cash/gradeWithdrawActivity")
public class GradeWithdrawActivity extends AppCompatActivity implements WithdrawRecordView, ScoreRecordView {

    public WithdrawRecordPresenter withdrawPresenter;
    public ScoreRecordPresenter scorePresenter;
    public TextView coins;
    public LinearLayout withdrawRecords;
    public LinearLayout scoreRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_grade_withdraw);
        coins = findViewById(R.id.tv_coins);
        withdrawRecords = findViewById(R.id.ll_withdraw_records);
        scoreRecords = findViewById(R.id.ll_score_records);
        NewsManager.getInstance().loadBalance(new HttpResultListener<BalanceBean>() {
            @Override
            public void complete(RequestParams params, String response, HttpResult<BalanceBean> result) {
                // Both checks are needed: a failed result, or one without data, leaves the coins
                // text as the layout set it.
                if (result.isResultOk() && result.data != null) {
                    coins.setText("我的金币：" + result.data.score);
                }
            }
        });
        withdrawPresenter = new WithdrawRecordPresenter(this);
        // The withdrawal presenter gets an empty Bundle through initData before its first refresh;
        // the score presenter is refreshed without one.
        withdrawPresenter.initData(new Bundle());
        withdrawPresenter.onRefresh();
        scorePresenter = new ScoreRecordPresenter(this);
        scorePresenter.onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Both presenters were created with this activity as their view; detaching them ends that
        // link before super.onDestroy.
        withdrawPresenter.detachView();
        scorePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showRecords(List<WithdrawRecordBean> records) {
        // Clearing first means a later delivery replaces the rows rather than appending to them;
        // an empty list leaves the section blank.
        withdrawRecords.removeAllViews();
        for (WithdrawRecordBean record : records) {
            addRow(withdrawRecords, record.money + "元  " + record.status + "  " + record.time);
        }
    }

    @Override
    public void onRecordsLoaded() {
        scoreRecords.removeAllViews();
        for (ScoreRecordResult.ScoreDetail record : scorePresenter.records) {
            // Only a positive score gets an explicit plus sign: 5 shows as "+5", -3 as "-3" and 0
            // as "0".
            addRow(scoreRecords, record.title + "  " + (record.score > 0 ? "+" : "") + record.score + "  " + record.time);
        }
    }

    private void addRow(LinearLayout section, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        // 24 pixels above and below each row; setPadding takes raw pixels, not dp.
        row.setPadding(0, 24, 0, 24);
        section.addView(row);
    }
}
