/*
 * Abstract binding for the login screen. It holds the close control as a plain View and the WeChat
 * and mobile texts as TextViews, each a final field set once by the constructor.
 * LoginActivityBindingImpl supplies them, and the layout declares no variables.
 */
package com.obvadex.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for login_activity (登录页：关闭、微信登录、手机号登录); no variables.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivLoginClose;

  @NonNull
  public final android.widget.TextView tvLoginWechat;

  @NonNull
  public final android.widget.TextView tvLoginMobile;

  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivLoginClose, android.widget.TextView tvLoginWechat, android.widget.TextView tvLoginMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginClose = ivLoginClose;
    this.tvLoginWechat = tvLoginWechat;
    this.tvLoginMobile = tvLoginMobile;
  }
}
