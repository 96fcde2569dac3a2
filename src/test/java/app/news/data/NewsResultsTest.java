package app.news.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import base.net.http.error.RequestError;

import com.obvadex.optimize.ChannelInfo;
import com.obvadex.optimize.ChannelPresenter;
import com.obvadex.optimize.CommonDetailCallback;
import com.obvadex.optimize.ListCallback;
import com.obvadex.optimize.NewsDetail;
import com.obvadex.optimize.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsResultsTest {
    private final CallbackUtils callbacks = new CallbackUtils();

    /** N4: channels with scenario and name become padded ChannelInfos; an error shows none. */
    @Test
    public void channelsAreShownOrAnEmptyListOnError() throws Exception {
        List<String> shown = new ArrayList<>();
        ChannelPresenter presenter = new ChannelPresenter((ok, channels) -> {
            for (ChannelInfo c : channels) {
                shown.add(c.scenario + " " + c.name);
            }
            shown.add(String.valueOf(ok));
        });
        ChannelPresenter.Callback callback = new ChannelPresenter.Callback(presenter);
        new ScenarioListSuccess(callbacks, callback).onSuccess(new JSONObject(
                "{\"info\":[{\"scenario\":12,\"name\":\"推荐\"},{\"name\":\"无号\"}]}"));
        new ChannelErrorHandler(callbacks, callback).onError(new RequestError("HTTP 500"));
        assertEquals("[000012 推荐, true, false]", shown.toString());
    }

    /** N5: a "200" detail reaches the callback at once; any other code gives it null later. */
    @Test
    public void aDetailIsDeliveredOrNullOnFailure() throws Exception {
        List<NewsDetail> got = new ArrayList<>();
        CommonDetailCallback callback = new CommonDetailCallback(got::add);
        new NewsDetailSuccess(callbacks, "d1", callback).onSuccess(new JSONObject(
                "{\"code\":200,\"data\":{\"title\":\"标题\",\"content\":\"正文\"}}"));
        assertEquals("d1 标题 正文", got.get(0).content_id + " " + got.get(0).title + " " + got.get(0).content);
        new NewsDetailResponse(callbacks, "d2", callback).onSuccess(new JSONObject("{\"code\":500}"));
        assertEquals(1, got.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got.get(1));
    }

    /** N6: a recommend list keeps the items that have an id and a title; other codes fail with error_msg. */
    @Test
    public void recommendListsKeepGoodItemsOrFail() throws Exception {
        List<String> got = new ArrayList<>();
        ListCallback listener = new ListCallback() {
            @Override
            public void onSuccess(List<Object> articles) {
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
        assertEquals("[好 of 1, busy]", got.toString());
    }
}
