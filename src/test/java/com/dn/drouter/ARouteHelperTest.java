/*
 * Tests ARouteHelper's two routing styles. Objects are bound under their class name or under an
 * explicit key. Methods marked with DNMethodRoute are reached through build(route).invoke, and a
 * later bind of the same class takes over that route. Service routes go through RouteProvider to
 * an IProvider registered in a route group. The call picks the overload whose parameter types fit
 * the given arguments.
 */
package com.dn.drouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.RouteProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ARouteHelperTest {

    /**
     * The name shows which bound instance answered a call.
     */
    public static class Page {
        private final String name;

        Page(String name) {
            this.name = name;
        }

        @DNMethodRoute("routertest.Page.open")
        public String open(int count, String game) {
            return name + ":" + count + game;
        }

        public String title() {
            return name;
        }
    }

    public static class DialogService implements IProvider {
        /**
         * Counts init calls, so the test can check that several routed calls share one initialised
         * provider.
         */
        static int inits;

        @Override
        public void init(Context context) {
            inits++;
        }

        public String show(int type, Context context) {
            return "int " + type;
        }

        public String show(String type, Context context) {
            return "text " + type;
        }

        public String update() {
            return "none";
        }
    }

    @Test
    public void boundObjectsAnswerByKeyAndByRouteTheLastBoundWinsAndAnUnboundOneGivesItsKeyBack() {
        Page first = new Page("first");
        Page second = new Page("second");
        ARouteHelper.bind(first);
        ARouteHelper.bind(second);
        ARouteHelper.bind("routertest.main", first);
        // invoke takes an Object[] here and plain varargs below; both forms pass 3 and "lol" to
        // open(int, String).
        assertEquals("second:3lol", ARouteHelper.build("routertest.Page.open").invoke(new Object[]{3, "lol"}));
        assertEquals("first", ARouteHelper.invoke("routertest.main", "title"));
        assertEquals("second", ARouteHelper.invoke(Page.class.getName(), "title"));

        ARouteHelper.unBind(second);
        // Once second is unbound, the annotated route answers null even though first is still
        // bound by class name and by key.
        assertNull(ARouteHelper.build("routertest.Page.open").invoke(3, "lol"));
        assertEquals("first", ARouteHelper.invoke(Page.class.getName(), "title"));
        assertEquals("first", ARouteHelper.invoke("routertest.main", "title"));
        ARouteHelper.unBind(first);
        assertNull(ARouteHelper.invoke(Page.class.getName(), "title"));
    }

    @Test
    public void serviceRoutesCallTheProviderMethodThatFitsTheArguments() {
        Application app = RuntimeEnvironment.getApplication();
        RouteProvider.init(app);
        // Registers DialogService by hand as a PROVIDER under /routertest/service in the
        // routertest group, so the path resolves without any other route table.
        RouteProvider.getInstance().addRouteGroup(atlas -> atlas.put("/routertest/service",
                RouteMeta.build(RouteType.PROVIDER, DialogService.class, "/routertest/service", "routertest", null, -1, -2147483648)));

        // An Integer argument selects show(int, Context) and a String selects show(String,
        // Context), giving "int 18" and "text a".
        assertEquals("int 18", ARouteHelper.routeAccessServiceForResult("/routertest/service", "show", new Object[]{18, app}));
        assertEquals("text a", ARouteHelper.routeAccessServiceForResult("/routertest/service", "show", "a", app));
        // A null argument array reaches the no-argument update.
        assertEquals("none", ARouteHelper.routeAccessServiceForResult("/routertest/service", "update", null));
        // Three calls succeeded, yet init ran once.
        assertEquals(1, DialogService.inits);
        // An unknown path gives null rather than throwing.
        assertNull(ARouteHelper.routeAccessServiceForResult("/routertest/lost", "show", 1, app));
    }
}
