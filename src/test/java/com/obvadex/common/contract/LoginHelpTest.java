package com.obvadex.common.contract;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginHelpTest {

    /** isLogin() is true while nobody is signed in (callers read it that way); login is announced. */
    @Test
    public void signingInClearsIsLoginAndTellsObservers() {
        LoginHelp help = LoginHelp.getInstance();
        help.setUserInfoBean(null);
        assertTrue(help.isLogin());

        List<UserInfoBean> seen = new ArrayList<>();
        Observer<UserInfoBean> observer = seen::add;
        help.loginSuccess().observeForever(observer);
        UserInfoBean user = new UserInfoBean();
        user.setId("42");
        help.setUserInfoBean(user);
        help.loginSuccess().removeObserver(observer);

        assertFalse(help.isLogin());
        assertSame(user, help.getUserInfoBean());
        assertSame(user, seen.get(seen.size() - 1));
    }
}
