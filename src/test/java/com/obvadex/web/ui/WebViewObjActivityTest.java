/*
 * Tests two paths of the web module. In the first, a route carrying title, url and parameter
 * extras is replayed into WebViewObjActivity, and the test checks the title view and the URL the
 * WebView loaded. In the second, the preload service is called through ARouteHelper with a rule
 * address, the test waits for index.html in the resource directory, and then the activity's static
 * localFile answers a page request from that directory.
 */
package com.obvadex.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.web.R;
import com.obvadex.web.provider.WebResourceProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewObjActivityTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /** The web page shows the title and opens the url with the caller's parameter appended. */
    @Test
    public void webPageOpensUrlWithParameter() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Navigating from a real activity records the started intent on it, so the same intent can
        // be replayed into WebViewObjActivity below.
        RouteProvider.get().build("/web/webActivity")
                .withString("title", "周边礼包")
                .withString("url", "https://recharge-web.example/xylpf/index.html#/periphery")
                .withString("parameter", "&skinId=3")
                .navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        WebViewObjActivity page = Robolectric.buildActivity(WebViewObjActivity.class, intent).setup().get();
        assertEquals("周边礼包", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());
        // The parameter is appended to the url exactly as given, after the fragment part and with
        // no separator added.
        assertEquals("https://recharge-web.example/xylpf/index.html#/periphery&skinId=3",
                shadowOf(page.webView).getLastLoadedUrl());
    }

    /** The H5 package named by the rule is fetched, checked and unpacked; the web page then serves it locally. */
    @Test
    public void webResourcesArePreloadedAndServedLocally() throws Exception {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The service is found by its route path and method name, and receives the activity and
        // the rule address as its argument array.
        ARouteHelper.routeAccessServiceForResult("/webPreload/webResource", "preLoadWebResource",
                new Object[]{main, "https://monetization.example/rule/v1/calculate/xylpf-webviewResource-prod"});
        File index = new File(WebResourceProvider.resourceDir(RuntimeEnvironment.getApplication()), "index.html");
        // The package is fetched and unpacked asynchronously, so the test waits until the unpacked
        // index.html exists.
        FakeBackend.await(index::isFile);
        WebResourceResponse served = WebViewObjActivity.localFile(index.getParentFile(), Uri.parse("https://recharge-web.example/xylpf/index.html"));
        // The served bytes come from the unpacked file, which contains the marker text.
        assertTrue(new String(served.getData().readAllBytes(), StandardCharsets.UTF_8).contains("H5 resources"));
    }
}
