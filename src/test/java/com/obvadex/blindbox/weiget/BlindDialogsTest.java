/*
 * Tests for the blind box dialogs, each opened through its static showDialog on a bare
 * FragmentActivity. Clicks and frame advances drive each dialog, and the tests check which layout
 * section shows, the texts and the order of dismissal and callback. A shared list collects the
 * views passed to each callback. The last test recreates the host and checks that none of the
 * dialogs' tags remain.
 */
package com.obvadex.blindbox.weiget;

import static com.obvadex.blindbox.BlindBoxScreens.frames;
import static com.obvadex.blindbox.BlindBoxScreens.init;
import static com.obvadex.blindbox.BlindBoxScreens.last;
import static com.obvadex.blindbox.BlindBoxScreens.watch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlindDialogsTest {

    /**
     * Calls init before building the activity, then builds and sets up a plain FragmentActivity
     * and hands it to watch, which the last() lookups in these tests depend on.
     */
    private static FragmentActivity host() {
        init();
        return watch(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    /** Each type shows its own section; confirm dismisses then calls back, ENOUGH calls back on close. */
    @Test
    public void commonDialogShowsItsTypesSection() {
        FragmentActivity activity = host();
        List<View> clicked = new ArrayList<>();
        // The 80 passed here is the coin cost, and it appears in the consume text.
        BlindCommonDialog.showDialog(activity, BlindCommonDialog.BlindType.BLIND_CONSUME, 80, clicked::add);
        BlindCommonDialog consume = last(BlindCommonDialog.class);
        assertEquals(View.VISIBLE, consume.dataBinding.llTypeConsum.getVisibility());
        // Only the section for the chosen type is visible, and the reset section stays gone.
        assertEquals(View.GONE, consume.dataBinding.llTypeReset.getVisibility());
        assertEquals("消耗80金币抽取盲盒\n是否确定抽取", consume.dataBinding.tvConsume.getText().toString());
        consume.dataBinding.tvConsumSure.performClick();
        // Advances frames so that the pending dismissal is carried out before isAdded is checked.
        frames(0);
        assertFalse(consume.isAdded());
        // The callback receives the view that was clicked, here the confirm button.
        assertSame(consume.dataBinding.tvConsumSure, clicked.get(0));

        // This dialog reuses the same list, so its callback's view is expected at index 1.
        BlindCommonDialog.showDialog(activity, BlindCommonDialog.BlindType.BLIND_ENOUGH, clicked::add);
        BlindCommonDialog enough = last(BlindCommonDialog.class);
        enough.dataBinding.ivClose.performClick();
        // For BLIND_ENOUGH, the close button also triggers the callback.
        assertSame(enough.dataBinding.ivClose, clicked.get(1));
    }

    /** The card reveal plays, dismisses itself and then calls back with the empty view. */
    @Test
    public void cardRevealDismissesThenCallsBack() {
        FragmentActivity activity = host();
        List<View> clicked = new ArrayList<>();
        CollectCardDialog.showDialog(activity, "https://img.example/skin/1.png", clicked::add);
        // Runs 5000 ms of frames so the reveal can finish and dismiss the dialog on its own.
        frames(5000);

        CollectCardDialog dialog = last(CollectCardDialog.class);
        assertFalse(dialog.isAdded());
        // Only one view is recorded: ivEmpty, the one the dialog hands back when the reveal ends.
        assertSame(dialog.dataBinding.ivEmpty, clicked.get(0));
    }

    /** The dialogs a rotation recreates close, as their callers' listeners are gone. */
    @Test
    public void dialogsCloseWhenTheirActivityIsRecreated() {
        init();
        // Keeps the controller, not just the activity, so that recreate can be called later.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        BlindCommonDialog.showDialog(host.get(), BlindCommonDialog.BlindType.BLIND_CONSUME, 80, v -> { });
        CoinNotEnoughDialog.showDialog(host.get(), 50, v -> { });
        CollectCardDialog.showDialog(host.get(), "https://img.example/skin/1.png", v -> { });
        // Lets the three pending fragment additions finish before the activity is recreated.
        frames(0);

        // Recreation restores fragments into the new activity, where the lambda listeners passed
        // above no longer exist.
        host.recreate();
        frames(0);
        // These are the tags the three showDialog calls add their fragments under. None of them
        // should be found in the recreated activity.
        for (String tag : new String[]{"blindCommonDialog", "exchangeFailure", "collectCardDialog"}) {
            assertNull(tag, host.get().getSupportFragmentManager().findFragmentByTag(tag));
        }
    }
}
