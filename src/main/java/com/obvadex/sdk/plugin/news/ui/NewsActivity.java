/*
 * Lists news by channel, with one tab per channel over an endlessly scrolling list. onCreate may
 * override the request uid, wires up the list and the tab listener, then asks ChannelPresenter for
 * channels. showChannels adds the tabs and selects the opening one, which starts the first load.
 * rows is the one list the adapter reads: a tab change clears it and load(false) refills it, while
 * scrolling to the bottom calls load(true) to append. The waiting field names the single request
 * whose page may be applied, so pages for an abandoned channel are dropped.
 */
package com.obvadex.sdk.plugin.news.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.obvadex.optimize.ChannelInfo;
import com.obvadex.optimize.ChannelPresenter;
import com.obvadex.optimize.ChannelView;
import com.obvadex.optimize.NewsListCallback;
import com.obvadex.optimize.NewsManager;
import com.obvadex.optimize.NewsThreeImageProvider;
import com.obvadex.optimize.ProductConfig;
import com.obvadex.sdk.plugin.news.R;
import com.obvadex.sdk.plugin.news.beans.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯频道页：一个频道一个 tab，打开在第一个频道上；选中的频道先列一页，划到底再接着取（信息流）。
 * 资讯行由 NewsThreeImageProvider 做，NewsManager 插进来的广告各占一行。调用方传的 userId 作资讯请求的 uid。
 */
@Route(path = "/news/NewsActivity")
public class NewsActivity extends AppCompatActivity implements ChannelView {

    /**
     * Number of items asked for per request; it is passed to NewsManager on every load.
     */
    static final int PAGE_SIZE = 10;

    public ChannelPresenter presenter;
    public TabLayout tabs;
    public RecyclerView list;
    /**
     * Backing list of the adapter; each change to it is followed by a notify call so the
     * RecyclerView stays in step.
     */
    public final List<NewsBean> rows = new ArrayList<>();
    /** scenario of the chosen channel */
    public String channel;
    /** the request whose page the list waits for; choosing another tab replaces it */
    NewsListCallback waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);
        String userId = getIntent().getStringExtra("userId");
        // Without a userId extra, the uid already in ProductConfig is kept.
        if (userId != null) {
            ProductConfig.getInstance().uid = userId;
        }
        tabs = findViewById(R.id.tab_channels);
        list = findViewById(R.id.rv_news);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NewsAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // More is loaded only while scrolling down, with nothing pending, and once the
                // list cannot scroll further down. The waiting check stops a burst of scroll
                // events from firing several requests.
                if (dy > 0 && waiting == null && !recyclerView.canScrollVertically(1)) {
                    load(true);
                }
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the ChannelInfo set in showChannels; its scenario is what NewsManager
                // receives as the channel.
                channel = ((ChannelInfo) tab.getTag()).scenario;
                rows.clear();
                // The old channel's rows are removed, and the adapter is told, before the new page
                // is requested.
                list.getAdapter().notifyDataSetChanged();
                // load replaces waiting, so a page still arriving for the previous tab is ignored.
                load(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        presenter = new ChannelPresenter(this);
        presenter.loadChannels(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /** The channel the page opens on. */
    protected int openingTab(List<ChannelInfo> channels) {
        // Defaults to the first channel. Overrides must return an index inside the list, because
        // showChannels passes it to getTabAt.
        return 0;
    }

    /** A failed list (success false) comes empty: the page shows no tabs. */
    @Override
    public void showChannels(boolean success, List<ChannelInfo> channels) {
        // Tabs are added unselected, so none of them fires onTabSelected until the explicit select
        // below.
        for (ChannelInfo info : channels) {
            tabs.addTab(tabs.newTab().setText(info.name).setTag(info), false);
        }
        // With no channels, nothing is selected and no load starts.
        if (!channels.isEmpty()) {
            // Selecting fires onTabSelected, which sets channel and starts the first load.
            tabs.getTabAt(openingTab(channels)).select();
        }
    }

    /** The first page of the chosen channel, or (more) the feed's next page after it. */
    void load(boolean more) {
        NewsListCallback callback = new NewsListCallback() {
            @Override
            public void onResult(boolean isSuccess, List<NewsBean> page) {
                // Only the callback stored in waiting may change rows; any other callback is
                // stale.
                if (waiting != this) {
                    // another tab's request was turned away while this one ran: ask again now
                    if (waiting == null && rows.isEmpty()) {
                        load(false);
                    }
                    return;
                }
                // Cleared before appending so that the next scroll to the bottom may load again. A
                // null page also clears it but adds nothing.
                waiting = null;
                if (page != null) {
                    // The insert is announced at the old end: with 10 rows and a page of 10,
                    // positions 10 to 19 are inserted.
                    int start = rows.size();
                    rows.addAll(page);
                    list.getAdapter().notifyItemRangeInserted(start, page.size());
                }
            }
        };
        // Set before the request starts, so the callback can recognise itself even if NewsManager
        // answers at once.
        waiting = callback;
        NewsManager.getInstance().loadNewsFeed(this, more, PAGE_SIZE, channel, callback);
    }

    /** A news row (its provider binds it), or an ad row. */
    static class Row extends RecyclerView.ViewHolder {
        /**
         * Null for ad rows; onBindViewHolder relies on that to skip binding.
         */
        final NewsThreeImageProvider provider;

        Row(TextView adView) {
            super(adView);
            provider = null;
        }

        Row(NewsThreeImageProvider provider, ViewGroup parent) {
            // The provider builds the row's view for the parent, and the holder keeps that view as
            // its itemView.
            super(provider.getView(parent));
            this.provider = provider;
        }
    }

    class NewsAdapter extends RecyclerView.Adapter<Row> {
        @Override
        public int getItemViewType(int position) {
            // Type 1 for rows carrying an adBean, 0 for news; onCreateViewHolder builds the holder
            // by this type.
            return rows.get(position).adBean != null ? 1 : 0;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                TextView ad = new TextView(parent.getContext());
                // Ad rows show only this fixed label, and nothing from the row is bound to them.
                ad.setText("广告");
                ad.setPadding(36, 36, 36, 36);
                return new Row(ad);
            }
            // Each news holder gets its own provider, which is bound again every time the holder
            // is recycled.
            return new Row(new NewsThreeImageProvider(NewsActivity.this), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            if (row.provider != null) {
                // Ad holders have no provider and keep their label.
                row.provider.bindData(rows.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
