/*
 * Tests how news results reach their callers: the news page after its channel list fails, detail
 * responses by code, and recommend lists filtered by item fields, with Robolectric supplying the
 * Android side.
 */
package app.news.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obvadex.optimize.CommonDetailCallback;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.ListCallback;
import com.obvadex.optimize.NewsDetail;
import com.obvadex.optimize.NewsItem;
import com.obvadex.optimize.NewsVideoRouter;
import com.obvadex.optimize.ParamsBuilder;
import com.obvadex.optimize.ProductConfig;
import com.obvadex.sdk.plugin.news.ui.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NewsResultsTest {
    /**
     * One helper instance, handed to each response handler under test.
     */
    private final CallbackUtils callbacks = new CallbackUtils();

    /** A channel list that fails (no answer here) shows the news page with no tabs. */
    @Test
    public void aFailedChannelListShowsThePageWithNoTabs() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (FakeBackend backend = new FakeBackend()) {
            Application app = RuntimeEnvironment.getApplication();
            NewsVideoRouter.openNews(app, ParamsBuilder.of("userId", "0"));
            // Takes the intent openNews started and brings that NewsActivity up through setup.
            NewsActivity page = Robolectric.buildActivity(NewsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // Waits for the failure log line before counting tabs, since the failure is reported
            // later, not during setup.
            FakeBackend.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("获取信息流频道失败")));
            assertEquals(0, page.tabs.getTabCount());
            // ProductConfig is one shared instance, so its uid is written back before the next
            // test.
            ProductConfig.getInstance().uid = "";
        }
    }

    /** A "200" detail reaches the callback at once; any other code gives it null later. */
    @Test
    public void aDetailIsDeliveredOrNullOnFailure() throws Exception {
        List<NewsDetail> got = new ArrayList<>();
        CommonDetailCallback callback = new CommonDetailCallback(got::add);
        new NewsDetailSuccess(callbacks, "d1", callback).onSuccess(new JSONObject(
                "{\"code\":200,\"data\":{\"title\":\"标题\",\"content\":\"正文\"}}"));
        // Delivered at once: the detail carries the id given to the handler plus the title and
        // content from data.
        assertEquals("d1 标题 正文", got.get(0).content_id + " " + got.get(0).title + " " + got.get(0).content);
        new NewsDetailResponse(callbacks, "d2", callback).onSuccess(new JSONObject("{\"code\":500}"));
        // The failure is not delivered yet; idling the main looper runs it, and the callback then
        // gets null.
        assertEquals(1, got.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got.get(1));
    }

    /** A recommend list keeps the items that have an id and a title; other codes fail with error_msg. */
    @Test
    public void recommendListsKeepGoodItemsOrFail() throws Exception {
        List<String> got = new ArrayList<>();
        ListCallback listener = new ListCallback() {
            @Override
            public void onSuccess(List<Object> articles) {
                // Records the first title and the kept count, so the item without content_id must
                // be dropped for the text to read of 1.
                got.add(((NewsItem) articles.get(0)).getTitle() + " of " + articles.size());
            }

            @Override
            public void onFail(String err) {
                got.add(err);
            }
        };
        new RecommendListSuccess(callbacks, listener).onSuccess(new JSONObject(
                "{\"code\":200,\"data\":[{\"content_id\":\"r1\",\"title\":\"好\"},{\"title\":\"无号\"}]}"));
        new RecommendListSuccess(callbacks, listener).onSuccess(new JSONObject(
                "{\"code\":500,\"error_msg\":\"busy\"}"));
        // Success then failure, in call order; the error_msg value is what onFail receives.
        assertEquals("[好 of 1, busy]", got.toString());
    }
}
