/*
 * Loads and acts on a game's blind boxes: the list, the notification feed, opening a box and
 * resetting. Each method builds a request with caching disabled, passes the handle returned by
 * execute to addDisposable from LiveDataModel, and returns a new MutableLiveData that the callback
 * fills through postValue. The list, notify and open calls post only on success, while reset posts
 * true or false.
 */
package com.obvadex.blindbox.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.optimize.ApiCallback;
import com.obvadex.optimize.ApiObserver;
import com.obvadex.optimize.GetRequest;
import com.obvadex.optimize.LiveDataModel;
import com.obvadex.optimize.PostRequest;
import com.obvadex.optimize.RequestFactory;
import com.obvadex.blindbox.bean.BlindBoxBean;
import com.obvadex.blindbox.bean.BlindBoxNotifyBean;
import com.obvadex.blindbox.bean.BlindBoxOpenBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

public class BaseBoxContentModel extends LiveDataModel {

    /**
     * 盲盒列表
     *
     * @param game
     * @return
     */
    public MutableLiveData<BlindBoxBean> getBlindBoxList(String game) {
        MutableLiveData<BlindBoxBean> liveData = new MutableLiveData<>();
        // The value returned by execute is handed to addDisposable, which registers the request
        // with this LiveDataModel.
        addDisposable(((GetRequest) RequestFactory.get("https://api.service.example/v10mogul/blindbox/list")
                .addParam("game", game))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<BlindBoxBean>() {
                    @Override
                    public void onSuccess(BlindBoxBean data) {
                        // Posted from the callback, so observers are notified on the main thread
                        // later, not during this call.
                        liveData.postValue(data);
                    }

                    // Failure posts nothing, so from this LiveData alone a caller cannot tell an
                    // error from a response that has not arrived yet.
                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        return liveData;
    }

    /**
     * 盲盒通知
     *
     * @param game
     * @return
     */
    public MutableLiveData<BlindBoxNotifyBean> getBlindBoxNotify(String game) {
        MutableLiveData<BlindBoxNotifyBean> liveData = new MutableLiveData<>();
        // Follows the same pattern as the list request, against the notify endpoint with the same
        // game parameter.
        addDisposable(((GetRequest) RequestFactory.get("https://api.service.example/v10mogul/blindbox/notify")
                .addParam("game", game))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<BlindBoxNotifyBean>() {
                    @Override
                    public void onSuccess(BlindBoxNotifyBean data) {
                        // Only successful responses reach observers.
                        liveData.postValue(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        return liveData;
    }

    /**
     * 开启盲盒
     *
     * @param game
     * @param type
     * @return
     */
    public MutableLiveData<BlindBoxOpenBean> openBlindBox(String game, String type) {
        MutableLiveData<BlindBoxOpenBean> liveData = new MutableLiveData<>();
        // game and type are both sent as request parameters, not as a JSON body as in the atlas
        // models.
        addDisposable(((PostRequest) ((PostRequest) RequestFactory.post("https://api.service.example/v10mogul/blindbox/open")
                .addParam("game", game))
                .addParam("type", type))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<BlindBoxOpenBean>() {
                    @Override
                    public void onSuccess(BlindBoxOpenBean data) {
                        // The open result is posted unchanged from the server.
                        liveData.postValue(data);
                    }

                    // A failed open posts nothing, unlike openAtlas, which posts a bean carrying
                    // the error code.
                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        return liveData;
    }

    /**
     * 重置盲盒
     *
     * @param game
     * @return
     */
    public MutableLiveData<Boolean> resetBlindBox(String game) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // game is the only parameter. The reset posts true on success and false on failure.
        addDisposable(((PostRequest) RequestFactory.post("https://api.service.example/v10mogul/blindbox/reset")
                .setCacheMode(CacheMode.NO_CACHE)
                .addParam("game", game))
                .execute(new ApiObserver<Object>() {
                    // The Object payload is ignored, and any success maps to true.
                    @Override
                    public void onSuccess(Object data) {
                        liveData.postValue(true);
                    }

                    // onCompleteOk, onCompleted and onStart are required by ApiObserver and do
                    // nothing here.
                    @Override
                    public void onCompleteOk() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Any ApiException maps to false, and its code and message are dropped.
                        liveData.postValue(false);
                    }

                    @Override
                    public void onStart() {
                    }
                }));
        // Returned at once; the Boolean arrives only after the request completes.
        return liveData;
    }
}
