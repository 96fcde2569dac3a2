/*
 * Same page config. newInstance returns this subclass so callers get a GuidePageOptions.
 */
package com.obvadex.optimize;

/**
 * 同 {@link GuidePageConfig}。
 */
public class GuidePageOptions extends GuidePageConfig {

    public static GuidePageOptions newInstance() {
        return new GuidePageOptions();
    }
}
