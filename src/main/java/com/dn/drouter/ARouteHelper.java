/*
 * Keeps three static tables: objects by key, annotated methods by route value, and, for each key,
 * the objects that later binds have covered. Calls by key or by path go through reflection: call
 * scans the target's public methods for a matching name and argument list, and run invokes the
 * match and unwraps whatever the method throws. Every change to OBJECTS and COVERED happens inside
 * a method synchronized on the class, while lookups read the concurrent maps without a lock.
 * Providers for routeAccessServiceForResult and routeSkip come from RouteProvider by path, not
 * from these tables.
 */
package com.dn.drouter;

import android.util.Log;

import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.RouteProvider;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 方法路由：按名字调用绑定对象的方法（invoke）、按 @DNMethodRoute 值调用（build(..).invoke），
 * 以及按方法名调用路由表里 IProvider 的方法（routeAccessServiceForResult）。同一 key 或路由后绑定的生效；
 * 解绑后 key 回到之前绑定、还在的对象。
 */
public class ARouteHelper {

    /**
     * Package-visible so that Stamp logs under the same tag.
     */
    static final String TAG = "ARouteHelper";

    /** key → 对象；bind(obj) 以对象的类名为 key。 */
    private static final Map<String, Object> OBJECTS = new ConcurrentHashMap<>();
    /** @DNMethodRoute 的值 → 方法与对象。 */
    private static final Map<String, Stamp> ROUTES = new ConcurrentHashMap<>();

    /** key → 被后绑定的对象盖住的对象，旧的在前；弱引用，页面没了就不留。 */
    private static final Map<String, List<WeakReference<Object>>> COVERED = new HashMap<>();

    public static synchronized void bind(String key, Object obj) {
        // put returns the previous object, so rebinding the same object records nothing; e.g.
        // bind("k", A) then bind("k", B) leaves k's history as [A], and a second bind("k", B)
        // leaves it unchanged.
        Object covered = OBJECTS.put(key, obj);
        if (covered != null && covered != obj) {
            COVERED.computeIfAbsent(key, k -> new ArrayList<>()).add(new WeakReference<>(covered));
        }
    }

    /** 登记对象的 @DNMethodRoute 方法，并以类名为 key 绑定对象。 */
    public static void bind(Object obj) {
        // With the class name as key, a second instance of the same class covers the first.
        bind(obj.getClass().getName(), obj);
        for (Method method : obj.getClass().getMethods()) {
            DNMethodRoute route = method.getAnnotation(DNMethodRoute.class);
            if (route != null) {
                // ROUTES keeps no history: a later object with the same route value replaces the
                // entry, and unbinding that object does not bring the earlier one back.
                ROUTES.put(route.value(), new Stamp(route.value(), obj, method));
            }
        }
    }

    public static synchronized void unBind(String key) {
        // Drops the key together with its history, so no covered object comes back.
        OBJECTS.remove(key);
        COVERED.remove(key);
    }

    /**
     * 去掉这个对象的所有 key 与路由（别的对象后来绑定的不受影响）；它占着的 key 还给它盖住的对象里最后一个还在的。
     */
    public static synchronized void unBind(Object obj) {
        for (String key : OBJECTS.keySet()) {
            // A key with no history gets a throwaway empty list, so only lists already in COVERED
            // are pruned in place.
            List<WeakReference<Object>> covered = COVERED.getOrDefault(key, new ArrayList<>());
            // Cleared references and the object itself are pruned from the history of every key,
            // not only from the keys it currently holds.
            covered.removeIf(ref -> ref.get() == null || ref.get() == obj);
            if (OBJECTS.get(key) == obj) {
                Object back = null;
                // Pops from the end, the most recently covered object; a reference cleared since
                // the prune yields null and the loop tries the next one. E.g. with history [A, B]
                // and obj on top, B comes back and the history becomes [A].
                while (back == null && !covered.isEmpty()) {
                    back = covered.remove(covered.size() - 1).get();
                }
                if (back != null) {
                    OBJECTS.put(key, back);
                } else {
                    // No live covered object is left, so the key disappears.
                    OBJECTS.remove(key);
                }
            }
        }
        // Routes are removed by target identity, so a route since taken over by another object
        // stays.
        ROUTES.values().removeIf(stamp -> stamp.target == obj);
    }

    /** 调用 key 上绑定对象的 public 方法 method。 */
    public static Object invoke(String key, String method, Object... args) {
        Object obj = OBJECTS.get(key);
        if (obj == null) {
            // An unbound key logs and returns null, the same result a void method or a null return
            // gives.
            Log.w(TAG, "Nothing bound under " + key);
            return null;
        }
        return call(obj, method, args);
    }

    public static Stamp build(String route) {
        Stamp stamp = ROUTES.get(route);
        // An unknown route still yields a Stamp with no target, so build(..).invoke(..) logs
        // instead of throwing.
        return stamp != null ? stamp : new Stamp(route, null, null);
    }

    /** 取 path 上的 IProvider，调用参数个数与类型（含装箱）相符的 public 方法 method。 */
    public static Object routeAccessServiceForResult(String path, String method, Object... args) {
        Object provider = RouteProvider.getInstance().build(path).navigation();
        // A null from navigation returns null without calling anything.
        return provider == null ? null : call(provider, method, args);
    }

    public static void routeSkip(String path) {
        RouteProvider.getInstance().build(path).navigation();
    }

    private static Object call(Object target, String name, Object[] args) {
        // Null varargs, as in invoke(key, name, (Object[]) null), are treated as no arguments.
        Object[] values = args == null ? new Object[0] : args;
        for (Method method : target.getClass().getMethods()) {
            // The first public method (inherited ones included) whose name and arguments fit wins;
            // getMethods gives no set order, so two overloads that both accept the arguments may
            // resolve either way.
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), values)) {
                return run(method, target, values);
            }
        }
        Log.w(TAG, "No method " + name + " taking " + values.length + " arguments on " + target.getClass().getName());
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A one-element primitive array holds its default value, which Array.get boxes: int -> Integer.
            Class<?> type = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            // A null argument fits any reference parameter but no primitive one; a non-null
            // argument must be an instance of the boxed type, so an Integer fits int but not long.
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    static Object run(Method method, Object target, Object[] args) {
        try {
            // setAccessible lets a public method declared in a non-public class, such as a private
            // nested one, still be invoked.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            // Access failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // An exception thrown by the target method is rethrown as it is when unchecked, and
            // wrapped in IllegalStateException when checked.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
