/*
 * Shows self-rendered news-feed ads in a vertical RecyclerView. onCreate asks AdLoadManager for
 * news-feed ads, and on success copies them into feedItems. NewsFeedAdapter holds that same list
 * object, so notifying it after the copy is enough to redraw the rows.
 */
package com.dn.sdk.test;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.optimize.NewsFeedAd;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.R;
import com.dn.sdk.databinding.ActivityNewsFeedBinding;
import com.dn.sdk.listener.IAdNewsFeedListener;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedCustomerRenderActivity extends AppCompatActivity {

    public NewsFeedAdapter feedAdapter;
    /**
     * The adapter keeps a reference to this exact list, so it must be changed in place. Assigning
     * a new list here would leave the adapter showing the old one.
     */
    public List<NewsFeedAd> feedItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewsFeedBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news_feed);

        //加载信息流广告
        AdLoadManager.getInstance()
                .loadNewsFeedCustomerRender(this, "95716", 5, new IAdNewsFeedListener() {
                    @Override
                    public void success(List<NewsFeedAd> newsFeedAds) {
                        //加载成功
                        feedItems.clear();
                        // Clearing before adding makes each success replace the rows instead of
                        // appending to them.
                        feedItems.addAll(newsFeedAds);
                        // The adapter is only created after the load call. If success ran before
                        // that assignment, the items are already in the shared list, and the
                        // adapter built afterwards reads them without a notify.
                        if (null != feedAdapter) {
                            feedAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(String errorInfo) {

                    }
                });

        // 设置适配器 将广告通过自定义RecycleView的方式展示。
        feedAdapter = new NewsFeedAdapter(feedItems);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(feedAdapter);
    }

}
