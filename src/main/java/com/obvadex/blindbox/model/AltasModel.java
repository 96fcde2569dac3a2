/*
 * Calls the blindbox group endpoints to exchange a skin, list a game's atlases, list an atlas's
 * skins and receive a skin. Each method creates its own MutableLiveData, starts an asynchronous
 * request with caching off and returns the LiveData at once, so callers must observe it rather
 * than read it. Callbacks use postValue, which may be called from a background thread. Failure
 * handling differs by method: exchange posts a bean carrying the error code, receive posts null,
 * and the two list calls post nothing.
 */
package com.obvadex.blindbox.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.optimize.ApiCallback;
import com.obvadex.optimize.GetRequest;
import com.obvadex.optimize.LiveDataModel;
import com.obvadex.optimize.LogUtils;
import com.obvadex.optimize.PostRequest;
import com.obvadex.optimize.RequestFactory;
import com.obvadex.blindbox.bean.AltasExchangeBean;
import com.obvadex.blindbox.bean.AltasListBean;
import com.obvadex.blindbox.bean.AltasSkinBean;
import com.obvadex.blindbox.bean.AtlasSkinBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class AltasModel extends LiveDataModel {


    /**
     * 兑换
     *
     * @param skinId
     * @return
     */
    public MutableLiveData<AltasExchangeBean> exchangeAltas(int skinId) {
        // A new LiveData is created on every call, so observers of an earlier call's LiveData
        // never see this result.
        MutableLiveData<AltasExchangeBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is a single field; skinId 12 sends {"skinId":12}.
            jsonObject.put("skinId", skinId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) RequestFactory.post("https://api.service.example/v10mogul/blindbox/group/exchange").setJsonBody(jsonObject.toString()))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<AltasExchangeBean>() {
                    @Override
                    public void onSuccess(AltasExchangeBean data) {
                        // Success is stamped with code 200 so observers can branch on getCode
                        // alone for both outcomes.
                        data.setCode(200);
                        liveData.postValue(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure, a new bean carries the ApiException code and message, so
                        // observers still receive a value they can inspect.
                        AltasExchangeBean data=new AltasExchangeBean();
                        data.setCode(e.getCode());
                        data.setMessage(e.getMessage());
                        liveData.postValue(data);
                        // Logged after posting, with the code and message that observers also
                        // receive.
                        LogUtils.info("兑换皮肤返回的报错信息： "+e.getCode()+" "+ e.getMessage());
                    }
                });
        return liveData;
    }

    /**
     * 图集列表
     *
     * @param game
     * @return
     */
    public MutableLiveData<AltasListBean> getAltasList(String game) {
        // game is sent as a request parameter.
        MutableLiveData<AltasListBean> liveData = new MutableLiveData<>();
        ((GetRequest) RequestFactory.get("https://api.service.example/v10mogul/blindbox/group/list")
                .addParam("game", game))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<AltasListBean>() {
                    @Override
                    public void onSuccess(AltasListBean data) {
                        liveData.postValue(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged. The LiveData never receives a value, so
                        // observers get no callback at all on failure.
                        LogUtils.info(e.toString());
                    }
                });
        return liveData;
    }


    /**
     * 获取图集下皮肤列表
     *
     * @param game
     * @return
     */
    public MutableLiveData<AltasSkinBean> getAltasSkinList(String game, String groupId) {
        // Both game and groupId go as request parameters.
        MutableLiveData<AltasSkinBean> liveData = new MutableLiveData<>();
        ((GetRequest) ((GetRequest) RequestFactory.get("https://api.service.example/v10mogul/blindbox/group/skin/list")
                .addParam("game", game))
                .addParam("groupId", groupId))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<AltasSkinBean>() {
                    @Override
                    public void onSuccess(AltasSkinBean data) {
                        liveData.postValue(data);
                    }

                    // Failure is ignored: nothing is posted or logged, and observers wait
                    // indefinitely.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
        return liveData;
    }


    /**
     * 领取图集皮肤
     *
     * @return
     */
    public MutableLiveData<AtlasSkinBean> receiver(int skinId) {
        // Sends the same body shape as exchangeAltas, but returns a different bean type and posts
        // null on failure instead of an error bean.
        MutableLiveData<AtlasSkinBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("skinId", skinId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) RequestFactory.post("https://api.service.example/v10mogul/blindbox/group/receive").setJsonBody(jsonObject.toString()))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<AtlasSkinBean>() {
                    @Override
                    public void onSuccess(AtlasSkinBean data) {
                        // The server bean is posted unchanged, with no code stamped as in
                        // exchangeAltas.
                        liveData.postValue(data);
                    }

                    // A failed receive posts null, so observers can tell it from a request still
                    // in flight.
                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }
                });
        return liveData;
    }
}
