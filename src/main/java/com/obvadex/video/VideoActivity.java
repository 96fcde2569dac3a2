/*
 * Reuses the news channel page but opens on the channel named "视频", and falls back to the first
 * channel when none has that name.
 */
package com.obvadex.video;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.optimize.ChannelInfo;
import com.obvadex.sdk.plugin.news.ui.NewsActivity;

import java.util.List;

/**
 * 小视频：同一个资讯频道页，打开在视频频道上（没有时在第一个频道）。从这里回到上一页时
 * ActivityLifecycleListener 按这个类名放插屏。
 */
@Route(path = "/video/VideoActivity")
public class VideoActivity extends NewsActivity {

    @Override
    protected int openingTab(List<ChannelInfo> channels) {
        for (int i = 0; i < channels.size(); i++) {
            // The name must match exactly, and the first match wins.
            if ("视频".equals(channels.get(i).name)) {
                return i;
            }
        }
        return 0;
    }
}
