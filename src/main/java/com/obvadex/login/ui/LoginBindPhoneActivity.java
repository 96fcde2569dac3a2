/*
 * Collects a phone number and code, checks them locally, and posts them with the current user's
 * token to the bind URL through LoginActivity.send. Skip or a successful bind closes the screen.
 */
package com.obvadex.login.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obvadex.common.contract.LoginHelp;
import com.obvadex.login.R;
import com.obvadex.login.databinding.LoginBindPhoneActivityBinding;
import com.obvadex.optimize.ApiUrls;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.ToastUtils;

/**
 * 微信登录后绑定手机号（可跳过）：手机号 + 验证码绑定到当前账号，成功后关闭。
 */
public class LoginBindPhoneActivity extends AppCompatActivity {

    public LoginBindPhoneActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_bind_phone_activity);
        binding.tvSkip.setOnClickListener(v -> finish());
        binding.tvBind.setOnClickListener(v -> {
            String mobile = binding.etMobile.getText().toString().trim();
            String code = binding.etCode.getText().toString().trim();
            // Both inputs are trimmed first: 11 characters with spaces around them pass, while 10
            // characters or an empty code stop here with a toast and send nothing.
            if (mobile.length() != 11 || code.isEmpty()) {
                ToastUtils.showToast(this, "请输入11位手机号和验证码");
                return;
            }
            // The token comes from the user that LoginHelp already holds; on success send stores
            // the returned user in LoginHelp and this screen finishes.
            LoginActivity.send(this, HttpManager.post(ApiUrls.bindUrl).params("mobile", mobile).params("code", code)
                    .params("token", LoginHelp.getInstance().getUserInfoBean().getToken()), user -> finish());
        });
    }
}
