/*
 * Drives RouteProvider from start to finish under Robolectric. A route group registers a fragment
 * path and an activity path. Navigating by path then returns a new fragment with its arguments,
 * starts the activity with its extra injected, and gives null for an unknown path or an
 * unregistered service.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RouteProviderTest {

    /**
     * Registered by hand in the route group below, under the same path as its annotation.
     */
    @Route(path = "/routertest/fragment")
    public static class PageFragment extends Fragment {
    }

    @Test
    public void pathsGiveFragmentsAndActivitiesWithTheirExtrasAndLostPathsGiveNull() {
        Application app = RuntimeEnvironment.getApplication();
        RouteProvider.init(app);
        RouteProvider.getInstance().addRouteGroup(atlas -> {
            atlas.put("/routertest/fragment", RouteMeta.build(RouteType.FRAGMENT, PageFragment.class, "/routertest/fragment", "routertest", null, -1, -2147483648));
            atlas.put("/routertest/activity", RouteMeta.build(RouteType.ACTIVITY, RouterTestActivity.class, "/routertest/activity", "routertest", null, -1, -2147483648));
        });

        // Each navigation creates a new fragment, and values added with withInt arrive as its
        // arguments.
        Fragment page = (Fragment) RouteProvider.getInstance().getRoute("/routertest/fragment").withInt("skinId", 7).navigation();
        assertTrue(page instanceof PageFragment);
        assertEquals(7, page.getArguments().getInt("skinId"));
        assertNotSame(page, RouteProvider.get().build("/routertest/fragment").navigation());

        // Activity navigation returns null and starts the activity from the application context;
        // the intent must carry FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // activity from outside an activity.
        assertNull(RouteProvider.getInstance().build("/routertest/activity").withString("game", "lol").greenChannel().navigation());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RouterTestActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Creating the activity from the started intent runs the injection in its onCreate, which
        // copies the game extra into the field.
        assertEquals("lol", Robolectric.buildActivity(RouterTestActivity.class, started).create().get().game);

        // A path with no route gives null and a log line under the tag ARouter that names the
        // path.
        assertNull(RouteProvider.getInstance().build("/guess/GuessActivity").navigation());
        assertTrue(ShadowLog.getLogsForTag("ARouter").get(0).msg.contains("/guess/GuessActivity"));
        assertNull(RouteProvider.getInstance().getService(SerializationService.class));
    }
}
