package com.obvadex.optimize;

import com.obvadex.lib.common.base.BasePresenter;

import java.util.List;

/**
 * 资讯频道页的 Presenter。
 */
public class ChannelPresenter extends BasePresenter<ChannelView> {

    public ChannelPresenter(ChannelView view) {
        super(view);
    }

    /**
     * 频道列表交给页面。外层 Presenter 放在 this$0（内部类外层引用的名字），ChannelErrorHandler 按这个名字读它。
     */
    public static class Callback implements ChannelCallback {
        public final ChannelPresenter this$0;

        public Callback(ChannelPresenter presenter) {
            this$0 = presenter;
        }

        @Override
        public void onSuccess(List<ChannelInfo> channels) {
            if (this$0.getView() != null) {
                this$0.getView().showChannels(true, channels);
            }
        }
    }
}
