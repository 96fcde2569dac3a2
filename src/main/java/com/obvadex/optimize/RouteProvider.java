/*
 * Resolves route paths through a map filled from RouteTable at construction and later by
 * addRouteGroup. navigation looks up the path and acts by route type: a new Fragment with the
 * extras as arguments, a started Activity, or a cached provider. Unknown paths and other types are
 * logged and return null. Activity routes need either a caller context or the application context
 * stored by init. Each provider class is created once and then kept.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由启动器（ARouter 的 launcher）：按 {@link RouteTable} 找到 @Route 目标，不扫描 dex、不需要 ARouter.init。
 * Fragment 路由返回新实例（extras 作 arguments），Activity 路由 startActivity，IProvider 路由每类一个实例；
 * 找不到的路由记日志并返回 null。
 */
public class RouteProvider {

    private static final String TAG = "ARouter";
    private static final RouteProvider INSTANCE = new RouteProvider();

    /**
     * Path to route metadata. After construction, writes go through synchronized addRouteGroup and
     * reads through synchronized navigation and getService.
     */
    private final Map<String, RouteMeta> routes = new HashMap<>();
    /**
     * Holds one provider instance per destination class, filled lazily by provider().
     */
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private Context appContext;

    private RouteProvider() {
        new RouteTable().loadInto(routes);
    }

    /** Application.onCreate 里调用，Activity 与 IProvider 没有给出 context 时用它。 */
    public static void init(Application application) {
        INSTANCE.appContext = application;
    }

    public static RouteProvider getInstance() {
        return INSTANCE;
    }

    public static RouteProvider get() {
        return INSTANCE;
    }

    /** 运行时加入一组路由（同 ARouter.addRouteGroup）。 */
    public synchronized void addRouteGroup(IRouteGroup group) {
        group.loadInto(routes);
    }

    public RoutePostcard build(String path) {
        return new RoutePostcard(path);
    }

    public RoutePostcard getRoute(String path) {
        return build(path);
    }

    /** 运行目标类的 {@code $$ARouter$$Autowired}，填入 @Autowired 字段。 */
    public void inject(Object target) {
        // Name of the generated injector, e.g. com.example.MainActivity$$ARouter$$Autowired. If
        // the class is missing or cannot be built, the failure is logged, not thrown.
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        try {
            ((ISyringe) Class.forName(name).getConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Autowired inject failed: " + name, e);
        }
    }

    /** 实现了 service 的 IProvider；表里没有时为 null。 */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<? extends T> service) {
        // Linear scan over all routes: the first provider route whose class implements or extends
        // service wins. With several matches, HashMap iteration order decides which.
        for (RouteMeta meta : routes.values()) {
            if (meta.getType() == RouteType.PROVIDER
                    && service.isAssignableFrom(meta.getDestination())) {
                return (T) provider(meta.getDestination(), null);
            }
        }
        return null;
    }

    synchronized Object navigation(Context context, Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
            return null;
        }
        Class<?> destination = meta.getDestination();
        switch (meta.getType()) {
            case FRAGMENT:
                try {
                    // Needs a public no-argument constructor. A failure is rethrown as
                    // IllegalStateException instead of returning null.
                    Fragment fragment = (Fragment) destination.getConstructor().newInstance();
                    fragment.setArguments(postcard.getExtras());
                    return fragment;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Fragment route " + postcard.getPath(), e);
                }
            case PROVIDER:
                return provider(destination, context);
            case ACTIVITY:
                // A caller's context wins over the application one. A context that is not an
                // Activity cannot start an activity in the current task, so NEW_TASK is added;
                // e.g. navigation() with no context uses the Application and gets the flag.
                Context from = context != null ? context : appContext;
                Intent intent = new Intent(from, destination).putExtras(postcard.getExtras());
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
                return null;
            default:
                Log.w(TAG, "Unsupported route type " + meta.getType() + " for " + postcard.getPath());
                return null;
        }
    }

    private IProvider provider(Class<?> type, Context context) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Provider " + type.getName(), e);
            }
            // init gets the application context when one is stored, and the caller's context only
            // before RouteProvider.init. It runs once, before the provider is cached.
            provider.init(appContext != null ? appContext : context);
            providers.put(type, provider);
        }
        return provider;
    }
}
