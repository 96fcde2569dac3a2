package com.synevia.main.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the app as a user would: from the launcher the manifest declares, answering its
 * permission requests and letting time pass on the main thread. The page classes are found by
 * the names the manifest and the started intents give.
 */
public final class AppRun {

    private AppRun() {
    }

    /** The MAIN/LAUNCHER activity's class name, from the manifest. */
    public static String launcherName() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return found.get(0).activityInfo.name;
    }

    /** The class of a page, or null when the app has no class of that name. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> page(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Activity start(Class<? extends Activity> page, Intent intent) {
        // The network the app reads at its start is Robolectric's mobile one, named as a phone names it (the shadow leaves the name unset).
        NetworkInfo network = ((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.getTypeName() == null) {
            ReflectionHelpers.setField(network, "mTypeName", "MOBILE");
        }
        ActivityController<? extends Activity> controller = intent == null
                ? Robolectric.buildActivity(page) : Robolectric.buildActivity(page, intent);
        Activity activity = controller.setup().get();
        idle(0);
        return activity;
    }

    /** The next page the activity started (permission requests, which start the system's dialog, are skipped). */
    public static Intent nextPage(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Lets ms of time pass on the main thread, running what falls due; the services the app started run first, as the system runs them. */
    @SuppressWarnings("unchecked")
    public static void idle(long ms) {
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Answers the page's last permission request: every permission granted (or denied), the
     * result handed to the page as the system would. Returns the permissions asked, or null.
     */
    public static String[] answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return null;
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(0);
        return request.requestedPermissions;
    }
}
