/*
 * Robolectric test that hosts the page the router returns for "/user/User" in a bare activity and
 * checks what it shows before and after a user is set on the shared LoginHelp singleton. The test
 * looks up the views once and then asserts on them again after sign-in, so it expects the page to
 * refresh those same views when LoginHelp's user changes, without being re-created.
 */
package com.obvadex.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.login.ui.LoginActivity;
import com.obvadex.optimize.RouteProvider;
import com.zalsabex.xylpf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    /**
     * Runs both before and after each test, so a user left on the process-wide LoginHelp singleton
     * cannot carry over into this test or out of it.
     */
    @Before
    @After
    public void reset() {
        LoginHelp.getInstance().setUserInfoBean(null);
    }

    /** The fourth page shows the login entry until someone signs in, then the user. */
    @Test
    public void userPageShowsLoginThenTheUser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = (Fragment) RouteProvider.getInstance().getRoute("/user/User").navigation();
        // commitNow attaches the fragment synchronously, which is why getView() on the next line
        // already returns the inflated view tree.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();
        assertEquals("未登录", ((TextView) root.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("当前版本 1.0.0.2", ((TextView) root.findViewById(R.id.tv_user_version)).getText().toString());
        root.findViewById(R.id.tv_user_login).performClick();
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // takes the recorded intent off the queue, so this checks that the login row opened
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UserInfoBean user = new UserInfoBean();
        user.setId("10001");
        user.setUserName("玩家10001");
        // Setting the user is the only trigger here; the following asserts reuse the earlier root,
        // so they pass only if the page observes LoginHelp and rewrites the name, shows the ID and
        // hides the login row.
        LoginHelp.getInstance().setUserInfoBean(user);
        assertEquals("玩家10001", ((TextView) root.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID：10001", ((TextView) root.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_user_login).getVisibility());
    }
}
