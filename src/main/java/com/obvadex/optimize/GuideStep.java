/*
 * Same page config. create() returns a new GuideStep, which GuideBuilder.addGuideStep accepts.
 */
package com.obvadex.optimize;

/**
 * 同 {@link GuidePageConfig}。
 */
public class GuideStep extends GuidePageConfig {

    public static GuideStep create() {
        return new GuideStep();
    }
}
