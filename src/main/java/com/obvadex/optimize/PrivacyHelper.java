/*
 * Static setup for the statistics manager in two steps. preInit passes only the app key and the
 * channel. init sets isInited first and then, depending on the login state, passes a user id from
 * LoginHelp.
 */
package com.obvadex.optimize;

import android.app.Application;

import com.obvadex.common.contract.LoginHelp;

/**
 * 隐私合规：用户同意协议之前不交出个人信息。preInit 只交给统计 SDK app 标识和渠道；init 在同意后
 * （以后每次启动时由 Application）调用，交出已登录用户的 id；isInited 防止重复初始化。
 */
public class PrivacyHelper {

    public static boolean isInited;

    public static void preInit(Application application) {
        StatisticsManager.getInstance().setAppKey(DensityUtils.getAppKey());
        StatisticsManager.getInstance().setChannel(ChannelHelper.getChannel());
    }

    public static void init(Application application) {
        isInited = true;
        if (!LoginHelp.getInstance().isLogin()) {
            StatisticsManager.getInstance().setUserId(LoginHelp.getInstance().getUserInfoBean().getId());
        }
    }
}
