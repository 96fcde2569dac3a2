package com.obvadex.common.contract;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 登录状态：当前用户，登录成功时通知 loginSuccess() 的观察者。
 * Note the reading the callers give isLogin(): true means no user is signed in (they check
 * !isLogin() before reading the user, and send the user to the login page when it is true).
 */
public class LoginHelp {

    private static final LoginHelp INSTANCE = new LoginHelp();

    private final MutableLiveData<UserInfoBean> loginSuccess = new MutableLiveData<>();

    private volatile UserInfoBean userInfoBean;

    public static LoginHelp getInstance() {
        return INSTANCE;
    }

    /** True while no user is signed in. */
    public boolean isLogin() {
        return userInfoBean == null;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /** Records the signed-in user and tells every loginSuccess() observer. */
    public void setUserInfoBean(UserInfoBean bean) {
        userInfoBean = bean;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loginSuccess.setValue(bean);
        } else {
            loginSuccess.postValue(bean);
        }
    }

    /** Holds the signed-in user once there is one; observers added later get it at once. */
    public LiveData<UserInfoBean> loginSuccess() {
        return loginSuccess;
    }
}
