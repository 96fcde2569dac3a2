/*
 * Each public method asks the blind-box server for one result and returns it as a new
 * MutableLiveData straight away. The request is built with NO_CACHE, and its handle is registered
 * through addDisposable on the LiveDataModel base. The callback later fills the LiveData with
 * postValue, so observers get the result only after the response arrives. Only receive sends a
 * body, and only getUserCoinInfo is built with RequestFactory.get.
 */
package com.obvadex.blindbox.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.optimize.HttpCallback;
import com.obvadex.optimize.LiveDataModel;
import com.obvadex.optimize.RequestFactory;
import com.obvadex.blindbox.bean.GameTitleBean;
import com.obvadex.blindbox.bean.GetRewardBean;
import com.obvadex.blindbox.bean.UserCoinBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>盲盒model</p>
 *
 */
public class BlindBoxModel extends LiveDataModel {

    /**
     * 获取游戏机列表
     */
    public MutableLiveData<List<GameTitleBean>> getGameTitle() {
        // A new LiveData is made on every call, so each caller observes only the result of its own
        // request.
        MutableLiveData<List<GameTitleBean>> liveData = new MutableLiveData<>();
        // NO_CACHE makes every call go to the network instead of answering from a stored response.
        addDisposable(RequestFactory.createRequest("https://products.example/v10mogul/getGames").cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<List<GameTitleBean>>() {
                    @Override
                    public void onSuccess(List<GameTitleBean> o) {
                        // postValue queues the list for the main thread, so this callback may run
                        // on any thread; if two values are posted before delivery, observers see
                        // only the last.
                        liveData.postValue(o);

                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        // This returns before the response arrives, and the value stays unset until onSuccess
        // runs.
        return liveData;
    }


    /**
     * 获取奖励
     */
    public MutableLiveData<GetRewardBean> getReward() {
        MutableLiveData<GetRewardBean> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.createRequest("https://products.example/v10mogul/getReward").cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean o) {
                        liveData.postValue(o);

                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        return liveData;
    }

    /**
     * 领取奖励
     */
    public MutableLiveData<GetRewardBean> receive(int id) {
        MutableLiveData<GetRewardBean> liveData = new MutableLiveData<>();
        // The body is a JSON object with the single key id; for id 7 it is sent as {"id":7}.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addDisposable(RequestFactory.createRequest("https://products.example/v10mogul/receive").jsonBody(object.toString()).cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean o) {
                        liveData.postValue(o);

                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        return liveData;
    }


    /**
     * 获取皮肤币和皮肤碎片
     */
    public MutableLiveData<UserCoinBean> getUserCoinInfo() {
        MutableLiveData<UserCoinBean> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.get("https://products.example/v10mogul/getUserBalance").cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<UserCoinBean>() {
                    @Override
                    public void onSuccess(UserCoinBean o) {
                        liveData.postValue(o);

                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        return liveData;
    }
}
