/*
 * GuideBuilder under another name. setAutoShow just sets alwaysShow, and show() builds a
 * GuideHelper from this builder, shows it and returns it to the caller.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * 同 {@link GuideBuilder}（CDK 页的叫法），show() 返回 {@link GuideHelper}。
 */
public class NewbieBuilder extends GuideBuilder {

    NewbieBuilder(Activity activity) {
        super(activity);
    }

    public NewbieBuilder setAutoShow(boolean autoShow) {
        setAlwaysShow(autoShow);
        return this;
    }

    @Override
    public GuideHelper show() {
        GuideHelper helper = new GuideHelper(this);
        helper.show();
        return helper;
    }
}
