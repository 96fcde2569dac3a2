package com.obvadex.optimize;

/**
 * The ad config's name for {@link UrlParamsUtils#buildQuery}.
 */
public class CommonParams {

    public static String build(boolean append) {
        return UrlParamsUtils.buildQuery(append);
    }
}
