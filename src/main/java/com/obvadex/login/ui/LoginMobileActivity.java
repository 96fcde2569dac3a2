/*
 * Signs a user in with a phone number and a verification code. The login button trims both fields
 * and stops with a toast unless the number has exactly 11 characters and the code is not empty. It
 * then posts both values to the login URL through LoginActivity.send, passing a callback that
 * closes this screen when it receives a user.
 */
package com.obvadex.login.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obvadex.login.R;
import com.obvadex.login.databinding.LoginMobileActivityBinding;
import com.obvadex.optimize.ApiUrls;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.ToastUtils;

/**
 * 手机号登录：手机号 + 验证码，登录成功后关闭。
 */
public class LoginMobileActivity extends AppCompatActivity {

    public LoginMobileActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_mobile_activity);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvLogin.setOnClickListener(v -> {
            String mobile = binding.etMobile.getText().toString().trim();
            String code = binding.etCode.getText().toString().trim();
            // Only the length is checked, after trimming: " 13800138000 " passes as 11 characters,
            // while "138 0013 8000" has 13 and is rejected. Nothing checks that the characters are
            // digits.
            if (mobile.length() != 11 || code.isEmpty()) {
                ToastUtils.showToast(this, "请输入11位手机号和验证码");
                return;
            }
            LoginActivity.send(this, HttpManager.post(ApiUrls.loginUrl).params("mobile", mobile).params("code", code),
                    user -> finish());
        });
    }
}
