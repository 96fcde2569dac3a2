/*
 * Drives the sign-in screens against the StandInBackend rule: a WeChat sign-in that leads on to
 * phone binding, and a phone sign-in with a wrong SMS code. Each test builds its Activity with
 * Robolectric, clicks the bound views and polls with FakeBackend.await, since the requests are
 * answered asynchronously.
 */
package com.obvadex.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Clears the LoginHelp singleton's user both before and after each test, so that a sign-in
     * from one test cannot leave the next one starting signed in.
     */
    @Before
    @After
    public void reset() {
        LoginHelp.getInstance().setUserInfoBean(null);
    }

    /** A WeChat sign-in makes a new user, who is then asked to bind a phone; binding records it. */
    @Test
    public void wechatLoginThenBindPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.tvLoginWechat.performClick();
        // The sign-in completes asynchronously, so this polls LoginHelp's state before the stored
        // user is read.
        FakeBackend.await(() -> !LoginHelp.getInstance().isLogin());
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        assertTrue(user.isIsNew());
        assertTrue(login.isFinishing());
        // A new user is sent on to LoginBindPhoneActivity, and that Intent is replayed to build
        // the bind page.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());

        LoginBindPhoneActivity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class, next).setup().get();
        bind.binding.etMobile.setText("13900000009");
        bind.binding.etCode.setText(backend.state().smsCode);
        bind.binding.tvBind.performClick();
        FakeBackend.await(bind::isFinishing);
        // Finds the user by the token issued at sign-in, to confirm that the backend stored the
        // number.
        assertEquals("13900000009", backend.state().userByToken(user.getToken()).mobile);
    }

    /** A wrong code is refused with the server's reason and nobody is signed in. */
    @Test
    public void phoneLoginWithWrongCodeIsRefused() throws Exception {
        LoginMobileActivity page = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        page.binding.etMobile.setText("13800000001");
        page.binding.etCode.setText("000000");
        page.binding.tvLogin.performClick();
        // The refusal arrives as a toast that carries the server's message.
        FakeBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(LoginHelp.getInstance().getUserInfoBean());
    }
}
