/*
 * A GuideController subclass whose hide() only calls remove(). Its constructor is package-private.
 */
package com.obvadex.optimize;

/**
 * 同 {@link GuideController}（CDK 页的叫法）。
 */
public class GuideHelper extends GuideController {

    GuideHelper(GuideBuilder builder) {
        super(builder);
    }

    public void hide() {
        remove();
    }
}
