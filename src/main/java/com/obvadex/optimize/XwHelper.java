/*
 * Opens the third-party wall on the tracked top activity. A null user or a null id both fall back
 * to an empty string.
 */
package com.obvadex.optimize;

import android.app.Activity;

import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.xianwan.sdk.XianWanSdk;

/**
 * 闲玩（第三方试玩墙）：在当前页面上打开它，带上登录用户的 id（未登录时为空串）。
 */
public class XwHelper {

    private static final XwHelper INSTANCE = new XwHelper();

    public static XwHelper getInstance() {
        return INSTANCE;
    }

    public void open() {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        // Returns silently, so a call made while no page is in front is dropped.
        if (activity == null) {
            return;
        }
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        XianWanSdk.open(activity, user == null || user.getId() == null ? "" : user.getId());
    }
}
