/*
 * Wires the second close icon: if isLogin() reports true it first routes to /login/Login, and then
 * it finishes the held activity in every case.
 */
package com.synevia.main.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.obvadex.common.contract.LoginHelp;
import com.obvadex.optimize.RouteProvider;
import com.synevia.main.databinding.MainActivityReceiveAwardsBinding;

/**
 * 首页启动时的红包页（对话框服务的 redPacket 给未登录的用户打开）：点 "开" 去登录领取新人福利，
 * 已登录时直接关闭。
 */
public class ReceiveAwardsViewModel extends ViewModel {
    private Activity mActivity;

    /**
     * Must run before the icon is tapped, because the click handler calls methods on mActivity,
     * which is null until set here and null again after onCleared.
     */
    public void initModel(Activity activity) {
        mActivity = activity;
    }

    public void setDataBinding(MainActivityReceiveAwardsBinding binding) {
        binding.ivClose2.setOnClickListener(v -> {
            // isLogin() 为 true 表示未登录
            if (LoginHelp.getInstance().isLogin()) {
                RouteProvider.get().build("/login/Login").navigation(mActivity);
            }
            mActivity.finish();
        });
    }

    @Override
    protected void onCleared() {
        mActivity = null;
    }
}
