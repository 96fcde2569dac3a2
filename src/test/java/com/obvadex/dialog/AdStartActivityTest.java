/*
 * Tests that the reward of each ad video type reaches its bound target method with the caller's
 * values, and that a skipped video calls nothing. The Targets object is registered with
 * ARouteHelper both by its DNMethodRoute annotations and under each class-name key in KEYS, and it
 * records every call in order. The play helper requests a video from a plain caller activity and
 * starts the AdStartActivity from the intent that request produced. It then advances the main
 * looper by simulated time, either leaving the video to finish or dismissing its dialog early. The
 * binding is removed after each test.
 */
package com.obvadex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.AdSdkManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdStartActivityTest {

    /**
     * Names bound to targets in setUp, alongside the bind(targets) call. The methods in Targets
     * without a DNMethodRoute annotation have no other binding in setUp.
     */
    static final String[] KEYS = {"com.synevia.main.ui.MainActivity", "com.zalsabex.mall.viewModel.ContentViewModel",
            "com.obvadex.lucklottery.viewModel.LuckOowViewModel"};

    /** Stands for every page that waits for a video's reward, bound as the pages bind themselves. */
    public static class Targets {
        /**
         * Records each call as its name plus any arguments, in order, so the list can be compared
         * with the expected order of the videos.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Keeps the Activity that receiveRewardCoin receives, so the test can check it is the
         * caller and not the video page.
         */
        Activity activity;

        public void getNewUserAward() { calls.add("getNewUserAward"); }
        public void getReward() { calls.add("getReward"); }
        public void continueCoins(int id) { calls.add("continueCoins " + id); }
        public void onScoreAdds(int id) { calls.add("onScoreAdds " + id); }
        @DNMethodRoute("/CDKey/cDKViewModel/receiveDiamonds")
        public void receiveDiamonds() { calls.add("receiveDiamonds"); }
        @DNMethodRoute("com.obvadex.list.loop.viewmodel.ListLoopViewModel.receiveRewardCoin")
        public void receiveRewardCoin(Activity activity, int rewardType) { this.activity = activity; calls.add("receiveRewardCoin " + rewardType); }
        @DNMethodRoute("com.obvadex.module.integral.list.viewmodel.IntegralListViewModel.updateWatchCount")
        public void updateWatchCount() { calls.add("updateWatchCount"); }
        @DNMethodRoute("com.obvadex.blindbox.BlindBoxFragment.videoFreeComp")
        public void videoFreeComp(String game) { calls.add("videoFreeComp " + game); }
        @DNMethodRoute("com.obvadex.blindbox.BlindBoxFragment.videoResetCom")
        public void videoResetCom(String game) { calls.add("videoResetCom " + game); }
        @DNMethodRoute("com.obvadex.blindbox.BlindBoxFragment.videoGetGold")
        public void videoGetGold(int reward, int giftId) { calls.add("videoGetGold " + reward + " " + giftId); }
        @DNMethodRoute("com.obvadex.blindbox.ui.AtlasActiveActivity.videoTry")
        public void videoTry() { calls.add("videoTry"); }
    }

    /**
     * A new instance per test, so calls from one test cannot leak into another.
     */
    private final Targets targets = new Targets();
    private AppCompatActivity caller;

    @Before
    public void setUp() {
        // The ad SDK is initialised before any video is requested.
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        // Registers the methods of targets that carry DNMethodRoute.
        ARouteHelper.bind(targets);
        for (String key : KEYS) {
            // The same object is also bound under each key, so routes addressed by these names
            // reach it too.
            ARouteHelper.bind(key, targets);
        }
        // The page that asks for videos. Its started intents are read back through shadowOf.
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Unbinds so that this test's targets stop receiving routes after it ends.
        ARouteHelper.unBind(targets);
    }

    /** Plays one video as the caller asks for it; the user watches it to the end unless skip. */
    private AdStartActivity play(int type, int a, int b, String extra, boolean skip) {
        // Values a, b and extra are whatever the caller passes. Each video type uses its own
        // subset of them.
        AdStartActivity.onRequestVideo(caller, type, a, b, extra);
        // onRequestVideo only starts an intent. The test builds AdStartActivity from that intent
        // so that every extra arrives as the caller set it.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AdStartActivity page = Robolectric.buildActivity(AdStartActivity.class, intent).setup().get();
        // 500 ms of simulated time lets the page bring up its dialog before any skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        if (skip) {
            // Dismissing the newest dialog at this point counts as skipping the video before its
            // end.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Six simulated seconds lets a watched video finish and its reward route run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return page;
    }

    /** Each video type, watched to the end, reaches the page bound for it with the caller's values. */
    @Test
    public void everyVideoTypeReachesItsTarget() {
        // Each row is {type, a, b}. For example, {27, 0, 5} yields "receiveRewardCoin 5" from b,
        // {28, 50, 9} yields "continueCoins 9", and {36, 40, 6} passes both values as
        // "videoGetGold 40 6".
        int[][] videos = {{8, 0, 0}, {18, 2, 0}, {26, 30, 70}, {27, 0, 5}, {28, 50, 9}, {30, 0, 14},
                {33, 0, 0}, {34, 0, 0}, {35, 0, 0}, {36, 40, 6}, {37, 0, 0}};
        for (int[] v : videos) {
            // Only types 34 and 35 are given the game name as extra. It reaches videoFreeComp and
            // videoResetCom. Every page must finish itself after its video.
            assertTrue(play(v[0], v[1], v[2], v[0] == 34 || v[0] == 35 ? "王者荣耀" : "", false).isFinishing());
        }
        assertEquals(Arrays.asList("getNewUserAward", "getReward", "receiveDiamonds", "receiveRewardCoin 5",
                "continueCoins 9", "onScoreAdds 14", "updateWatchCount", "videoFreeComp 王者荣耀",
                "videoResetCom 王者荣耀", "videoGetGold 40 6", "videoTry"), targets.calls);
        // The Activity handed on is the original caller, not the AdStartActivity that played the
        // video.
        assertEquals(caller, targets.activity);
    }

    /** A video skipped before its end gives no reward. */
    @Test
    public void skippedVideoGivesNothing() {
        // Type 26 normally yields receiveDiamonds. Skipped, the page still finishes.
        assertTrue(play(26, 30, 70, "", true).isFinishing());
        assertEquals(0, targets.calls.size());
    }
}
