package com.obvadex.optimize;

/**
 * 混淆名下的 {@link RouteProvider}：{@code b()} = getInstance，{@code a(path)} = build。
 */
public final class op {

    private static final op INSTANCE = new op();

    public static op b() {
        return INSTANCE;
    }

    public RoutePostcard a(String path) {
        return RouteProvider.getInstance().build(path);
    }
}
