package com.obvadex.optimize;

import android.os.Bundle;

/**
 * 提现记录页的 Presenter：initData 显示已有记录，onRefresh 重新取。
 */
public interface WithdrawRecordContract {
    void initData(Bundle bundle);

    void onRefresh();
}
