/*
 * Abstract binding for the mobile-login screen. It holds the back control as a plain View, the
 * number and code inputs as EditTexts and the login TextView, each a final field set once by the
 * constructor. No variables are declared, so the Impl supplies only views.
 */
package com.obvadex.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for login_mobile_activity (手机号登录页：返回、手机号、验证码、登录); no variables.
 */
public abstract class LoginMobileActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivBack;

  @NonNull
  public final android.widget.EditText etMobile;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView tvLogin;

  public LoginMobileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivBack, android.widget.EditText etMobile, android.widget.EditText etCode, android.widget.TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etMobile = etMobile;
    this.etCode = etCode;
    this.tvLogin = tvLogin;
  }
}
