/*
 * Abstract binding for the phone-binding screen. The skip and bind TextViews and the two EditTexts
 * for number and code are stored once by the constructor as final fields. LoginBindPhoneActivity
 * reads the EditText contents and sets click listeners on the two TextViews through these fields.
 */
package com.obvadex.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for login_bind_phone_activity (绑定手机号页：跳过、手机号、验证码、绑定); no variables.
 */
public abstract class LoginBindPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSkip;

  @NonNull
  public final android.widget.EditText etMobile;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView tvBind;

  public LoginBindPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSkip, android.widget.EditText etMobile, android.widget.EditText etCode, android.widget.TextView tvBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkip = tvSkip;
    this.etMobile = etMobile;
    this.etCode = etCode;
    this.tvBind = tvBind;
  }
}
