/*
 * Binds a parsed news bean to NewsThreeImageProvider inside a live Robolectric activity. It then
 * checks the row's text, the activity that a tap starts, and the click report that reaches the
 * test backend.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import backend.State;

import com.obvadex.sdk.plugin.news.beans.NewsBean;
import com.obvadex.web.ui.WebViewObjActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsThreeImageProviderTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /** The row shows title and source; a tap reports the click and opens the article. */
    @Test
    public void theRowShowsTheNewsAndATapOpensIt() throws Exception {
        // The backend item and the parsed bean share the id t1 and the same click URL, so the
        // click report is counted on this item.
        State.NewsItem news = backend.addNews("t1", "日报");
        NewsBean bean = new NewsBean();
        bean.channelId = "000001";
        bean.news = (NewsItem) NewsItem.parse(new JSONObject("{\"content_id\":\"t1\",\"title\":\"标题\","
                + "\"source\":\"日报\",\"url\":\"https://news.example/t1.html\",\"imgs\":[{\"url\":\"\"}],"
                + "\"click_urls\":[\"https://iai.alnedex.com/news/click?id=t1\"]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NewsThreeImageProvider row = new NewsThreeImageProvider(activity);
        row.getView(new FrameLayout(activity));
        row.bindData(bean);
        assertEquals("标题 日报", row.titleView.getText() + " " + row.sourceView.getText());
        // The tap opens WebViewObjActivity with the article address in the url extra; the click
        // report goes over the network, so its count is awaited rather than asserted at once.
        row.rootView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewObjActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/t1.html", opened.getStringExtra("url"));
        FakeBackend.await(() -> news.clicks == 1);
    }
}
