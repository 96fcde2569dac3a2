package com.obvadex.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dn.drouter.ARouteHelper;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.login.ui.LoginActivity;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;
import com.zalsabex.xylpf.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingAndUserTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /** Stands for MainActivity, which /mina/stting calls back under its bound key. */
    public static class Main {
        public ApplyUpdataBean bean;
        public String path;

        public void updateLogic(ApplyUpdataBean bean) {
            this.bean = bean;
        }

        public void downLoadEnd(String path) {
            this.path = path;
        }
    }

    @Before
    @After
    public void reset() {
        ARouteHelper.unBind("com.synevia.main.ui.MainActivity");
        LoginHelp.getInstance().setUserInfoBean(null);
    }

    /** S8: the update info reaches the main screen, and the apk it names is downloaded for it. */
    @Test
    public void updateInfoAndApkReachTheMainScreen() throws Exception {
        backend.state().update.minVersionCode = 10003;
        Main main = new Main();
        ARouteHelper.bind("com.synevia.main.ui.MainActivity", main);
        ARouteHelper.routeAccessServiceForResult("/mina/stting", "getUpdateData", null);
        FakeBackend.await(() -> main.bean != null);
        assertEquals(10002, main.bean.getVersion_code());
        assertEquals(1, main.bean.getForce_upgrade());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouteHelper.routeAccessServiceForResult("/mina/stting", "downloadApk", new Object[]{activity, main.bean});
        FakeBackend.await(() -> main.path != null);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/xylpf-1.0.0.2/README.txt")),
                zipEntry(main.path));
    }

    private static byte[] zipEntry(String zip) throws Exception {
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(Paths.get(zip)))) {
            in.getNextEntry();
            return in.readAllBytes();
        }
    }

    /** S15: the fourth page shows the login entry until someone signs in, then the user. */
    @Test
    public void userPageShowsLoginThenTheUser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = (Fragment) RouteProvider.getInstance().getRoute("/user/User").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();
        assertEquals("未登录", ((TextView) root.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("当前版本 1.0.0.2", ((TextView) root.findViewById(R.id.tv_user_version)).getText().toString());
        root.findViewById(R.id.tv_user_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UserInfoBean user = new UserInfoBean();
        user.setId("10001");
        user.setUserName("玩家10001");
        LoginHelp.getInstance().setUserInfoBean(user);
        assertEquals("玩家10001", ((TextView) root.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID：10001", ((TextView) root.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_user_login).getVisibility());
    }
}
