package com.zalsabex.cdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.dialog.cdk.SendRewardsDialog;

import com.obvadex.optimize.ClickUtils;


import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers for the CDK screen tests. */
public final class CdkScreens {

    /** Runs the main looper (20 ms of its clock a turn, so frames and delayed posts run) until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A shown view under root whose text is text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bonus dialog the dialog service (/dialog/dialogPage) shows for sendRewards. */
    public static SendRewardsDialog rewardsDialog(FragmentActivity activity) {
        return (SendRewardsDialog) serviceDialog(activity, "noviceReward");
    }

    /** The dialog the dialog service added under tag, or null. */
    public static Fragment serviceDialog(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions(); // the service's dialogs are added by a commit
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lets the next tap through the shared 1 s click guard. */
    public static void freshClicks() {
        ClickUtils.lastClickTime = -ClickUtils.CLICK_WINDOW;
    }
}
