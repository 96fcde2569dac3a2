/*
 * Shows the signed-in user's name and ID, or a login entry when signed out, plus the app version.
 * The views are found in onViewCreated, and showUser runs again each time the login LiveData
 * emits. That way the page follows a login without being recreated.
 */
package com.obvadex.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.RouteProvider;
import com.zalsabex.xylpf.R;

/**
 * 首页第 4 页 "我的"：登录后显示昵称和 ID，未登录时显示 "登录/注册"（进 /login/Login）；
 * 底部是当前版本。登录成功后自动刷新。
 */
@Route(path = "/user/User")
public class UserFragment extends Fragment {

    /**
     * Set in onViewCreated and used by showUser, so showUser must not run before that.
     */
    private TextView tvName;
    private TextView tvId;
    private TextView tvLogin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment_user, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvName = view.findViewById(R.id.tv_user_name);
        tvId = view.findViewById(R.id.tv_user_id);
        tvLogin = view.findViewById(R.id.tv_user_login);
        TextView tvVersion = view.findViewById(R.id.tv_user_version);
        tvVersion.setText("当前版本 " + DensityUtils.getVersionName());
        // Opens the login page through the router, with the host activity as context.
        tvLogin.setOnClickListener(v -> RouteProvider.get().build("/login/Login").navigation(getActivity()));
        // Tied to the view's lifecycle, so the observer stops with the view and a recreated view
        // registers again.
        LoginHelp.getInstance().loginSuccess().observe(getViewLifecycleOwner(), user -> showUser());
        // Draws the current state at once rather than waiting for an emission.
        showUser();
    }

    private void showUser() {
        // isLogin() 为 true 表示未登录
        boolean loggedOut = LoginHelp.getInstance().isLogin();
        // Only read on the logged-in branches below, where a non-null user bean is expected.
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        tvName.setText(loggedOut ? "未登录" : user.getUserName());
        tvId.setText(loggedOut ? "" : "ID：" + user.getId());
        // The ID row is hidden and the login entry shown when logged out, and the reverse when
        // logged in.
        tvId.setVisibility(loggedOut ? View.GONE : View.VISIBLE);
        tvLogin.setVisibility(loggedOut ? View.VISIBLE : View.GONE);
    }
}
