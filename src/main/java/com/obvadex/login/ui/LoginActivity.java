/*
 * Shows the login choices and closes itself once a user is known. The WeChat path authorizes,
 * posts the returned openId to the login URL through send, and opens LoginBindPhoneActivity when
 * that user has no mobile. The mobile path opens LoginMobileActivity. send is shared with
 * LoginBindPhoneActivity: on success it runs the caller's callback and then stores the user in
 * LoginHelp. Separately, this screen observes LoginHelp's loginSuccess and finishes on any
 * non-null user.
 */
package com.obvadex.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.host.signin.WechatAuth;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.login.R;
import com.obvadex.login.databinding.LoginActivityBinding;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.optimize.ApiUrls;
import com.obvadex.optimize.HttpCallback;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.PostRequest;
import com.obvadex.optimize.ToastUtils;

/**
 * 登录页 /login/Login：微信登录（微信授权拿到 openId 后登录，账号没有手机号时接着去绑定手机号）或手机号登录。
 * 登录成功后用户交给 LoginHelp，本页关闭。
 */
@Route(path = "/login/Login")
public class LoginActivity extends AppCompatActivity {

    public LoginActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        binding.ivLoginClose.setOnClickListener(v -> finish());
        binding.tvLoginMobile.setOnClickListener(v -> startActivity(new Intent(this, LoginMobileActivity.class)));
        binding.tvLoginWechat.setOnClickListener(v -> WechatAuth.authorize(this, openId ->
                send(this, HttpManager.post(ApiUrls.loginUrl).params("openId", openId), user -> {
                    // An empty or missing mobile opens the bind screen; send runs this callback
                    // before LoginHelp receives the user.
                    if (TextUtils.isEmpty(user.getMobile())) {
                        startActivity(new Intent(this, LoginBindPhoneActivity.class));
                    }
                })));
        // 手机号登录页登录成功后这里也关闭
        LoginHelp.getInstance().loginSuccess().observe(this, user -> {
            // Null values are ignored, so only an actual user closes the screen.
            if (user != null) {
                finish();
            }
        });
    }

    /**
     * 发出登录或绑定请求；成功时把用户交给 LoginHelp 再回调 done，失败时提示服务器的原因。
     */
    static void send(Activity activity, PostRequest request, Done done) {
        request.cacheMode(CacheMode.NO_CACHE).execute(new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean user) {
                // The caller's step runs first, so the bind screen opens, or the bind screen
                // finishes, before LoginHelp is given the user.
                done.onUser(user);
                LoginHelp.getInstance().setUserInfoBean(user);
            }

            @Override
            public void onError(ApiException e) {
                // An error only shows the exception message in a toast; done is not called, so the
                // screen stays open for another try.
                ToastUtils.showToast(activity, e.getMessage());
            }
        });
    }

    /**
     * Called on a successful response; each caller decides what follows, such as opening the bind
     * screen or finishing.
     */
    interface Done {
        void onUser(UserInfoBean user);
    }
}
