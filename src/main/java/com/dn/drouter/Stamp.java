/*
 * Immutable route entry: the route name for logging plus the target and method, both null when
 * build found no registration.
 */
package com.dn.drouter;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * {@link ARouteHelper#build(String)} 的结果：该路由上最后绑定的 @DNMethodRoute 方法及其对象。
 */
public class Stamp {

    private final String route;
    /**
     * Package-visible so that ARouteHelper.unBind(Object) can match routes by target identity.
     */
    final Object target;
    private final Method method;

    Stamp(String route, Object target, Method method) {
        this.route = route;
        this.target = target;
        this.method = method;
    }

    /** 按位置把 args 交给路由方法，返回其结果；路由上没有绑定时记日志并返回 null。 */
    public Object invoke(Object... args) {
        if (target == null) {
            Log.w(ARouteHelper.TAG, "No method bound for route " + route);
            return null;
        }
        // Unlike invoke by key, the arguments are not type-checked first; a mismatch surfaces as
        // the reflection exception.
        return ARouteHelper.run(method, target, args);
    }
}
