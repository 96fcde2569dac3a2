/*
 * An activity reached by route path whose onCreate hands itself to RouteProvider for field
 * injection, after which game holds the launching intent's game extra.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/** Test-only activity route whose extra is filled by RouterTestActivity$$ARouter$$Autowired. */
@Route(path = "/routertest/activity")
public class RouterTestActivity extends Activity {

    @Autowired(name = "game")
    public String game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteProvider.getInstance().inject(this);
    }
}
