/*
 * Plays a reward video through AdLoadManager after AdSdkManager is initialised, recording each
 * listener callback in order. The test advances Robolectric's main looper by hand. After one
 * second, load, show and exposure have fired and the ad view covers the activity. Five more
 * seconds bring completion, the verified reward and close.
 */
package com.dn.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.IAdRewardVideoListener;
import com.obvadex.optimize.AdSdkManager;
import com.synevia.main.ui.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    /** A reward video loads, plays on top of the page and reports its reward, then closes. */
    @Test
    public void rewardVideoPlaysAndReportsItsRewardToTheCaller() {
        // The SDK is initialised before loadRewardVideo is called.
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // 95725 is the ad id that must appear in the rendered ad text.
        AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo("95725"), new IAdRewardVideoListener() {
            public void onAdLoad() { calls.add("load"); }
            public void onAdError(int code, String msg) { calls.add("error " + msg); }
            public void onAdShow() { calls.add("show"); }
            public void onAdExposure() { calls.add("exposure"); }
            public void onAdClicked() { calls.add("click"); }
            public void onVideoComplete() { calls.add("complete"); }
            public void onRewardVerify(boolean verified) { calls.add("reward " + verified); }
            public void onAdClose() { calls.add("close"); }
        });

        // Nothing is recorded until the main looper runs the posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[load, show, exposure]", calls.toString());
        assertEquals("[激励视频广告 95725, 跳过]", Screen.of(activity).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Each callback fires once and in this order, and onAdError never runs.
        assertEquals("[load, show, exposure, complete, reward true, close]", calls.toString());
    }
}
