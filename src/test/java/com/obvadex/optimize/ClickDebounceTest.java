/*
 * Tests two click debouncers against Robolectric's controllable clock. ClickUtils keeps static
 * state (lastClickTime) that isNotFastClick and isValidClick share, so the first test resets it
 * before use. OnNoDoubleClickListener keeps its own lastTimeMillis, which the second test moves
 * back instead of waiting.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvadex.blindbox.weiget.OnNoDoubleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Repeats within the window are ignored. */
@RunWith(RobolectricTestRunner.class)
public class ClickDebounceTest {

    @Test
    public void clickUtilsAcceptsOneClickPerSecondAndRejectedClicksDoNotRestartTheWindow() {
        // Putting lastClickTime one whole window in the past makes the first check pass as a fresh
        // click.
        ClickUtils.lastClickTime = -ClickUtils.CLICK_WINDOW;
        assertTrue(ClickUtils.isNotFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        // At 999 ms the click is rejected. The check 1 ms later passes, so the rejected call must
        // not have moved lastClickTime, which pins the window at 1000 ms.
        assertFalse(ClickUtils.isValidClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(ClickUtils.isNotFastClick());
    }

    @Test
    public void noDoubleClickListenerIgnoresASecondTapWithin1500Ms() {
        int[] clicks = {0};
        OnNoDoubleClickListener listener = new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                clicks[0]++;
            }
        };
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(listener);
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        // Moving the stored time back 1501 ms, just past the 1500 ms window, lets the third tap
        // through without sleeping.
        listener.lastTimeMillis -= 1501;
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
