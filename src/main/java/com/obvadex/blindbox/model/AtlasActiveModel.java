/*
 * Drives the lottery inside an atlas skin: it fetches the lottery list, opens one box by index and
 * resets the draw. Every call returns a new MutableLiveData immediately and fills it from the
 * network callback, with caching disabled. Open and reset post a value on both outcomes, while a
 * failed list fetch posts nothing.
 */
package com.obvadex.blindbox.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.optimize.ApiCallback;
import com.obvadex.optimize.ApiObserver;
import com.obvadex.optimize.GetRequest;
import com.obvadex.optimize.LiveDataModel;
import com.obvadex.optimize.PostRequest;
import com.obvadex.optimize.RequestFactory;
import com.obvadex.blindbox.bean.AtlasLotteryBean;
import com.obvadex.blindbox.bean.AtlasOpenBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class AtlasActiveModel extends LiveDataModel {

    /**
     * 图集活动
     *
     * @param skinId
     * @return
     */
    public MutableLiveData<AtlasLotteryBean> getAtlasActiveList(int skinId) {
        // skinId is converted to a string with + "" because addParam is given string values in
        // every call shown.
        MutableLiveData<AtlasLotteryBean> liveData = new MutableLiveData<>();
        ((GetRequest) RequestFactory.get("https://api.service.example/v10mogul/blindbox/lottery/list")
                .addParam("skinId", skinId + ""))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<AtlasLotteryBean>() {
                    @Override
                    public void onSuccess(AtlasLotteryBean data) {
                        liveData.postValue(data);
                    }

                    // Nothing is posted on failure, so an observer of this list gets no callback
                    // when the request fails.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
        return liveData;
    }


    /**
     * 开启图集
     *
     * @return
     */
    public MutableLiveData<AtlasOpenBean> openAtlas(int skinId, int boxIndex) {
        MutableLiveData<AtlasOpenBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values go in the JSON body; skinId 7 and boxIndex 2 send
            // {"skinId":7,"boxIndex":2}.
            jsonObject.put("skinId", skinId);
            jsonObject.put("boxIndex", boxIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PostRequest) RequestFactory.post("https://api.service.example/v10mogul/blindbox/lottery/open").setJsonBody(jsonObject.toString()))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiCallback<AtlasOpenBean>() {
                    @Override
                    public void onSuccess(AtlasOpenBean data) {
                        // The server bean is posted unchanged; unlike the error path, no code is
                        // set here.
                        liveData.postValue(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Every failure reaches observers, as a bean holding just its code (99 is
                        // past the draw limit).
                        AtlasOpenBean atlasOpenBean=new AtlasOpenBean();
                        atlasOpenBean.setCode(e.getCode());
                        liveData.postValue(atlasOpenBean);
                    }
                });
        return liveData;
    }

    /**
     * skinId goes as a request parameter here, not a JSON body as in openAtlas. Success posts
     * true, a failure false.
     */
    public MutableLiveData<Boolean> resetAtlasLottery(int skinId) {
        // Uses ApiObserver<Object> because the response body is never read; only which callback
        // fires matters.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((PostRequest) RequestFactory.post("https://api.service.example/v10mogul/blindbox/lottery/reset")
                .addParam("skinId", skinId + ""))
                .setCacheMode(CacheMode.NO_CACHE)
                .execute(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Any success maps to true, whatever payload arrives.
                        liveData.postValue(true);
                    }

                    // ApiObserver requires these callbacks. Only onSuccess and onError act.
                    @Override
                    public void onCompleteOk() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(false);
                    }

                    // onStart does nothing, so no loading state is posted before the result.
                    @Override
                    public void onStart() {
                    }
                });
        // Returned before the request finishes, so the value arrives later through postValue.
        return liveData;
    }
}
