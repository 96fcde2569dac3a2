/*
 * Presenter for the news channel page. loadChannels fills the news requests' common parameters
 * from the context and fetches the channel list. Both the success and the error handler get the
 * shared ApiManager callbacks and a Callback that wraps this presenter. On success, Callback
 * passes the list to the view if one is still attached.
 */
package com.obvadex.optimize;

import android.content.Context;

import com.obvadex.lib.common.base.BasePresenter;

import java.util.List;

import app.news.ApiManager;
import app.news.data.ChannelErrorHandler;
import app.news.data.NewsRequestParams;
import app.news.data.ScenarioListSuccess;
import app.news.net.ApiClient;

/**
 * 资讯频道页的 Presenter。
 */
public class ChannelPresenter extends BasePresenter<ChannelView> {

    /** 资讯服务上的频道列表。代码没有写这个请求的地址，路径照资讯列表的 /gate/api/list 取。 */
    public static final String CHANNEL_LIST_URL = "https://iai.alnedex.com/gate/api/scenario";

    public ChannelPresenter(ChannelView view) {
        super(view);
    }

    /** Asks for the channel list with the news requests' common parameters; the answer goes to the view. */
    public void loadChannels(Context context) {
        // fillParams must run before rp.params is read, because the request sends that map as it
        // stands.
        NewsRequestParams rp = new NewsRequestParams();
        rp.fillParams(context);
        // A new Callback is made for each load and holds this presenter.
        Callback callback = new Callback(this);
        ApiClient.fetch(CHANNEL_LIST_URL, rp.params,
                new ScenarioListSuccess(ApiManager.callbacks, callback),
                new ChannelErrorHandler(ApiManager.callbacks, callback));
    }

    /**
     * 频道列表交给页面。外层 Presenter 放在 presenter，ChannelErrorHandler 也从这里读它。
     */
    public static class Callback implements ChannelCallback {
        public final ChannelPresenter presenter;

        public Callback(ChannelPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(List<ChannelInfo> channels) {
            // When the view is already detached, the result is dropped.
            if (presenter.getView() != null) {
                presenter.getView().showChannels(true, channels);
            }
        }
    }
}
