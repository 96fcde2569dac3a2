/*
 * Handles a failed channel-list request by showing an empty channel list and logging the message.
 */
package app.news.data;

import base.net.http.error.RequestError;

import com.obvadex.lib.common.utils.L;
import com.obvadex.optimize.ChannelCallback;
import com.obvadex.optimize.ChannelPresenter;
import com.obvadex.optimize.NetResponse;

import java.util.ArrayList;

public class ChannelErrorHandler implements NetResponse.ErrorListener {

    public final ChannelCallback callback;

    public ChannelErrorHandler(CallbackUtils callbacks, ChannelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(RequestError error) {
        String message = error.getMessage();
        // The callback must be a ChannelPresenter.Callback, or this cast throws.
        ChannelPresenter.Callback presenterCallback = (ChannelPresenter.Callback) callback;
        // When the presenter has no view, nothing is shown, but the failure is still logged below.
        if (presenterCallback.presenter.getView() != null) {
            // The first argument false and an empty list go to the view.
            presenterCallback.presenter.getView().showChannels(false, new ArrayList());
        }
        L.e("获取信息流频道失败 = " + message);
    }

}
