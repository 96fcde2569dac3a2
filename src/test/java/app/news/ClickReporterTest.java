/*
 * Checks ClickReporter's click reports against a backend rule that counts the clicks each news
 * record receives.
 */
package app.news;

import static org.junit.Assert.assertEquals;

import backend.State;

import com.obvadex.optimize.NewsItem;
import com.obvadex.optimize.StandInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs on the JVM with Robolectric's Android runtime.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickReporterTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Copies id, source and click URLs from the backend record into the NewsItem that reportClick
     * takes.
     */
    private NewsItem item(State.NewsItem news) {
        NewsItem item = new NewsItem();
        item.content_id = news.id;
        item.source = news.source;
        item.clickUrls = news.clickUrls;
        return item;
    }

    /** A news click is reported once per business and item; an ad click every time, and an ad with no click URLs sends none. */
    @Test
    public void newsClicksAreReportedOnceAndAdClicksEveryTime() throws Exception {
        State.NewsItem news = backend.addNews("c1", "日报");
        State.NewsItem ad = backend.addNews("c2", "广告");
        // Expected: the news item counts once for b1 and once for b2 (2), the ad counts both
        // clicks (2), and the ad without click URLs adds none.
        ClickReporter.reportClick("b1", item(news));
        ClickReporter.reportClick("b1", item(news));
        ClickReporter.reportClick("b2", item(news));
        ClickReporter.reportClick("b1", item(ad));
        ClickReporter.reportClick("b1", item(ad));
        NewsItem noUrls = item(ad);
        noUrls.clickUrls = null;
        ClickReporter.reportClick("b1", noUrls);
        // Lets the backend finish handling the reports before the counts are read.
        StandInBackend.settle();
        assertEquals(2, news.clicks);
        assertEquals(2, ad.clicks);
    }
}
