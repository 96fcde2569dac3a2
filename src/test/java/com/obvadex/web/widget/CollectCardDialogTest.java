/*
 * Runs CollectCardDialog over a bare FragmentActivity and finds it by the tag
 * "webCollectCardDialog". The first test lets 10 s of looper time pass so the animation runs out.
 * It then checks that the listener got exactly one call, with the dialog's ivEmpty view, and that
 * the fragment is gone. The second test recreates the host activity and checks that the restored
 * dialog removes itself.
 */
package com.obvadex.web.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectCardDialogTest {

    /** The card grows, flips and flies up, then the listener hears of it and the dialog goes. */
    @Test
    public void theCardAnimationEndsInTheListenerAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<View> clicked = new ArrayList<>();
        CollectCardDialog.showDialog(activity, "https://img.example/card.png", clicked::add);
        // showDialog commits asynchronously; running pending transactions now makes the fragment
        // findable by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        CollectCardDialog dialog = (CollectCardDialog) activity.getSupportFragmentManager().findFragmentByTag("webCollectCardDialog");
        // Advances the looper clock by 10 s, running every posted animation step and the dismissal
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The dialog reference is read before idling because the fragment has been removed by the
        // time of this check.
        assertEquals(List.of(dialog.dataBinding.ivEmpty), clicked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("webCollectCardDialog"));
    }

    /** A rotation recreates the dialog without its card and listener, so it closes. */
    @Test
    public void theDialogClosesWhenItsActivityIsRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CollectCardDialog.showDialog(host.get(), "https://img.example/card.png", v -> { });
        host.get().getSupportFragmentManager().executePendingTransactions();
        // Recreation restores the fragment from saved state, which carries neither the image
        // address nor the listener.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("webCollectCardDialog"));
    }
}
