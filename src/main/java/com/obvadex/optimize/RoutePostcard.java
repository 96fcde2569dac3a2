/*
 * Fluent holder for one route path and its extras that uses an ARouter Postcard only for storage;
 * navigation hands that postcard to RouteProvider. Extras set with withString and withInt become
 * Fragment arguments or Intent extras there.
 */
package com.obvadex.optimize;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * {@link RouteProvider#build(String)} 的结果：ARouter 的 Postcard 是 final 类，它的 navigation() 只去
 * ARouter.getInstance()，所以这里包着一张真正的 Postcard 装 extras，navigation() 交给 RouteProvider。
 */
public class RoutePostcard {

    private final Postcard postcard;

    RoutePostcard(String path) {
        postcard = new Postcard(path, null);
    }

    public RoutePostcard withString(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public RoutePostcard withInt(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    /** 没有拦截器，绿色通道与普通通道相同。 */
    public RoutePostcard greenChannel() {
        postcard.greenChannel();
        return this;
    }

    public Object navigation() {
        // With no context, RouteProvider falls back to the application context.
        return navigation(null);
    }

    public Object navigation(Context context) {
        return RouteProvider.getInstance().navigation(context, postcard);
    }
}
