/*
 * Tests two mall dialogs outside any route page. Each test shows the dialog on a bare
 * FragmentActivity and finds it either by its binding or by its fragment tag. The first test also
 * follows the active-points exchange dialog through its confirm tap, its template ad and its
 * close, which ends in an interstitial.
 */
package com.zalsabex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.AdSdkManager;
import com.synevia.main.ui.Screen;
import com.zalsabex.mall.dialog.MallSkinDiamondExchange;
import com.zalsabex.mall.viewModel.MallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MallDialogsTest {

    @Test
    public void activePointsExchangeDialogAsksHandsOnTheConfirmationAndClosesIntoAnInterstitial() {
        // There is no MallStage in this test, so the ad SDK is initialised here before the dialog
        // asks for ads.
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> taps = new ArrayList<>();
        // The callback only records the confirm tap, so the test can check that the tap reaches it
        // exactly once.
        MallSkinDiamondExchange dialog = MallSkinDiamondExchange.showDialog(18, 500, 2, "海之征途", activity, v -> taps.add("exchange"));
        ShadowLooper.idleMainLooper();
        assertEquals("是否使用500活跃度兑换\n《海之征途》", dialog.dataBinding.tvContent.getText().toString());
        dialog.dataBinding.ivBtn.performClick();
        assertEquals(List.of("exchange"), taps);
        // The template ad fills the dialog's ad area within 300 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("信息流模板广告 YOUR_NEWS_FEED_TEMPLATE_ID"), MallStage.texts(dialog.dataBinding.rlAdDiv));

        dialog.dataBinding.ivClose.performClick();
        // Closing removes every fragment from the activity and leaves the interstitial screen with
        // its close button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(List.of("插屏广告 YOUR_INTERSTITIAL_ID", "关闭"), Screen.of(activity));
    }

    @Test
    public void noRewardNotice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The notice is shown from a new view model and is found by its fragment tag once the
        // looper has run.
        new MallViewModel().showNoRewardDialog(activity);
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NoRewardDialog");
        assertEquals(List.of("今日奖励已领完，明天再来吧"), MallStage.texts(dialog.getDialog().getWindow().getDecorView()));
    }
}
