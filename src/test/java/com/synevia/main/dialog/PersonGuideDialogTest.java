/*
 * Shows PersonGuideDialog over a bare activity, taps its decline button by text through Screen,
 * and checks that the activity finishes, the sure listener never runs and the consent flag stays
 * unset.
 */
package com.synevia.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.SpHelper;
import com.synevia.main.ui.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonGuideDialogTest {

    /**
     * Set only by the sure listener, so it stays false unless agreeing runs.
     */
    private boolean agreed;

    /** Declining closes the dialog and the page; nothing is agreed or stored. */
    @Test
    public void decliningLeavesThePageAndStoresNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new PersonGuideDialog().setSureListener(() -> agreed = true).show(activity.getSupportFragmentManager(), null);
        // show() commits asynchronously; idling the looper puts the dialog's text on screen before
        // Screen reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户协议与隐私政策", Screen.of(activity).get(0));

        Screen.click(activity, "不同意");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(agreed);
        // With a default of false, the check passes whether the key is missing or stored as false.
        assertFalse(SpHelper.getInstance().getStore().getBoolean("main_agree_deal", false));
    }
}
