/*
 * Calls every method of the "/dialog/dialogPage" service through ARouteHelper with the arguments
 * its callers pass, then checks what each one shows or starts. A dialog method is checked by
 * collecting the visible non-empty texts of the fragment under the expected tag, then closing that
 * fragment. A video method is checked through the AdStartActivity intent it starts, reduced to
 * "type a b extra". The test begins with no signed-in user, which the red packet flow depends on.
 */
package com.obvadex.dialog.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dn.drouter.ARouteHelper;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.optimize.StandInBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every method of the dialog service, called with the arguments its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class DialogPageProviderTest {
    /**
     * A fresh backend for each test, for the service calls that reach the server.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Clearing the user info means each test runs as a visitor who is not signed in.
        LoginHelp.getInstance().setUserInfoBean(null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void call(String method, Object... args) {
        // The method is resolved by name on the "/dialog/dialogPage" service and given args as
        // passed. Argument order and types must match that method's signature.
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", method, args);
        // Runs the pending fragment additions so the dialog can be found by tag right away.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** The texts of the dialog added under tag, which is then closed. */
    private List<String> dialog(String tag) {
        // Fails with a NullPointerException if nothing was added under the tag, which makes a
        // dialog that never showed fail the test.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        List<String> texts = new ArrayList<>();
        collect(dialog.getView(), texts);
        // Closing each dialog after reading it stops the next call from finding an old fragment
        // under a shared tag, such as "exchangeFailure" or "coinReward".
        dialog.dismissAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Walks the whole view tree depth first. Hidden or empty TextViews are skipped, but their
        // children are still visited.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The video the last call started: its type, a, b and extra. */
    private String video() {
        // Takes the next started activity and consumes it, so each video() call reads only the
        // intent from the call just before it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdStartActivity.class.getName(), intent.getComponent().getClassName());
        // A missing int extra reads as -1, and a missing extra string reads as "null", so the
        // expected strings also confirm which extras were set.
        return intent.getIntExtra("businessType", -1) + " " + intent.getIntExtra("a", -1) + " "
                + intent.getIntExtra("b", -1) + " " + intent.getStringExtra("extra");
    }

    @Test
    public void dialogsShowWhatTheirCallersPass() {
        // With the same type 18, a third argument of 17 gives the active-points text and 18 gives
        // the diamonds text.
        call("exchangeFailure", 18, activity, 17, "");
        assertTrue(dialog("exchangeFailure").contains("活跃度不足"));
        call("exchangeFailure", 18, activity, 18, "");
        assertTrue(dialog("exchangeFailure").contains("钻石不足"));
        // The extra 800 and 500 are the coins needed and the coins held, and both appear in the
        // failure text.
        call("exchangeFailure", 18, activity, 2, "", 800, 500);
        assertTrue(dialog("exchangeFailure").contains("兑换需要800金币，您当前有500金币"));
        call("skinGetCoins", 28, activity, 50, 9, "");
        assertTrue(dialog("coinReward").contains("恭喜获得50金币"));
        call("blindBoxGetGold", 36, activity, 40, 6, "");
        assertTrue(dialog("coinReward").contains("恭喜获得40金币"));
        call("sendRewards", 50, activity, 0);
        assertTrue(dialog("noviceReward").contains("免费赠送您50钻石"));
        call("getDiamonds", 26, 30, 100, activity);
        // 30 diamonds gained toward the 100 needed leaves 70, the number the second text shows.
        assertTrue(dialog("getDiamond").containsAll(List.of("恭喜您获得30钻石", "再获得70个钻石即可兑换\n游戏CDKey")));
        call("lackOfDiamonds", 26, 30, 20, activity);
        assertTrue(dialog("lockDiamond").contains("钻石不足"));
        call("signInListDialog", activity);
        assertTrue(dialog("signInList").contains("每日签到"));
    }

    @Test
    public void videoMethodsPlayTheCallersVideo() {
        call("onRequestAdVideo", false, activity, 8, 0, 0, "");
        // An empty extra leaves a trailing space after the b value in the result.
        assertEquals("8 0 0 ", video());
        // This overload takes no leading boolean.
        call("onRequestAdVideo", activity, 30, 0, 14, "");
        assertEquals("30 0 14 ", video());
        call("blindBoxFree", 34, activity, 0, 0, "王者荣耀");
        assertEquals("34 0 0 王者荣耀", video());
        call("blindBoxReset", 35, activity, 0, 0, "王者荣耀");
        assertEquals("35 0 0 王者荣耀", video());
        call("blindBoxAtlas", 37, activity, 0, 0, "");
        assertEquals("37 0 0 ", video());
        // The coin reward dialog does not start a video itself. Its button does, and the test
        // clicks that button next.
        call("skinGetCoins", 28, activity, 50, 9, "");
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("coinReward")).getView()
                .findViewById(com.obvadex.dialog.R.id.tv_coin_btn).performClick();
        // The button starts type 28 with the same 50 and 9 that the dialog was opened with.
        assertEquals("28 50 9 ", video());
        call("exchangeFailure", 18, activity, 2, "", 800, 500);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exchangeFailure")).getView()
                .findViewById(com.obvadex.dialog.R.id.tv_failure_btn).performClick();
        // The failure button plays a type 18 video with a = 2, the value passed as the third
        // argument, while the coin counts are not passed on.
        assertEquals("18 2 0 ", video());
    }

    /** The red packet opens for a visitor who is not signed in, and leads to the login. */
    @Test
    public void redPacketLeadsVisitorsToLogin() {
        // The red packet method starts an activity instead of adding a dialog. It is built here
        // from that intent.
        call("redPacket", activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        com.synevia.main.ui.ReceiveAwardsActivity packet =
                Robolectric.buildActivity(com.synevia.main.ui.ReceiveAwardsActivity.class, intent).setup().get();
        packet.viewDataBinding.ivClose2.performClick();
        // The user is still a visitor, so closing the packet leads to the login page and finishes
        // the packet page.
        assertEquals("com.obvadex.login.ui.LoginActivity", shadowOf(packet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(packet.isFinishing());
    }
}
