package com.zalsabex.cdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.ClickUtils;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers for the CDK screen tests. */
public final class CdkScreens {

    /** Runs the main looper (20 ms of its clock a turn, so frames and delayed posts run) until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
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

    /**
     * The screen asked the dialog service (/dialog/dialogPage) for a dialog: one shows (any dialog
     * but the exchange result), or, while the service is not in the route table, the router logged
     * it missing.
     */
    public static boolean askedDialogService(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions(); // the service's dialogs are added by a commit
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && !"cdkExchange".equals(fragment.getTag())) {
                return true;
            }
        }
        return askedRoute("/dialog/dialogPage");
    }

    /** The router was asked for path and logged it as missing. */
    public static boolean askedRoute(String path) {
        return ShadowLog.getLogsForTag("ARouter").stream().anyMatch(item -> item.msg.contains("[" + path + "]"));
    }

    /** Lets the next tap through the shared 1 s click guard. */
    public static void freshClicks() {
        ClickUtils.lastClickTime = -ClickUtils.CLICK_WINDOW;
    }
}
