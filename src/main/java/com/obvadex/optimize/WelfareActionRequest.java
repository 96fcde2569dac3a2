/*
 * Issues the welfare feature's HTTP requests, each with caching turned off, and hands every
 * success to the inherited loadSuccess. Each method passes a different kind of result there: a
 * parsed bean, a string list or an endpoint string. load does nothing, so work starts only when a
 * caller invokes one of the named methods. Only fetchAction, fetchTaskList and detectActive store
 * their handle in pendingRequest, and cancel releases only that handle.
 */
package com.obvadex.optimize;

import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.welfare.bean.ActListBean;
import com.zalsabex.welfare.bean.DetectBean;
import com.zalsabex.welfare.bean.ExchangeActionBean;
import com.zalsabex.welfare.bean.IntegralTaskBean;
import com.zalsabex.welfare.bean.UpdAteactiveBean;
import com.zalsabex.welfare.bean.WelfareBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareActionRequest extends ModelRequest {
    /**
     * Holds only the last handle stored; starting another storing request overwrites it, so cancel
     * then stops just the latest one.
     */
    public RequestHandle pendingRequest;

    /**
     * For id 5 this returns {"id":5}; if put fails, the catch only prints the stack trace and the
     * object built so far is still returned.
     */
    public String buildIdJson(int id) {
        JSONObject json=new JSONObject();
        try {
            json.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public void cancel() {
        // The parent's cancellation runs first; if none of the three storing methods has run,
        // pendingRequest is still null when it is passed here.
        super.cancel();
        NetworkClient.cancelSubscription(pendingRequest);
    }

    /**
     * Does nothing; requests start only through the explicit fetch, detect and post methods.
     */
    @Override
    public void load() {
    }

    public void fetchAction() {
        BaseHttpRequest request = NetworkClient.get("https://api.welfare.example/v10mogul/getAction");
        request.cacheMode(CacheMode.NO_CACHE);
        this.pendingRequest = ((HttpGetRequest) request).execute(new HttpCallback<WelfareBean>(){

            @Override
            public void onSuccess(WelfareBean welfareBean) {
                // The parsed WelfareBean goes to loadSuccess unchanged, and the handle kept in
                // pendingRequest makes this call cancellable.
                WelfareActionRequest.this.loadSuccess(welfareBean);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The returned handle is not kept, so cancel cannot stop this request.
     */
    public void fetchNotifications() {
        BaseHttpRequest request = NetworkClient.get("https://api.welfare.example/v10mogul/notify?type=3");
        request.cacheMode(CacheMode.NO_CACHE);
        ((HttpGetRequest) request).execute(new HttpCallback<List<String>>(){

            @Override
            public void onSuccess(List<String> strings) {
                // The string list goes directly to loadSuccess, which receives a different result
                // type from each method in this class.
                WelfareActionRequest.this.loadSuccess(strings);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
    public void httpAddAction(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is fixed as type 3 and source 0; no argument varies it.
            jsonObject.put("type",3);
            jsonObject.put("source",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseHttpRequest request = NetworkClient.post("https://api.welfare.example/v10mogul/addAction");
        request.cacheMode(CacheMode.NO_CACHE);
        ((HttpPostRequest)request).upJson(jsonObject.toString());
        ((HttpPostRequest)request).execute(new HttpCallback<Object>(){
            @Override
            public void onSuccess(Object addActionBean) {
                // The response object is dropped, and the endpoint string is passed as the result
                // instead of any reply data.
                WelfareActionRequest.this.loadSuccess("https://api.welfare.example/v10mogul/addAction");
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public void exchangeUserActive(int type) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseHttpRequest request = NetworkClient.post("https://api.welfare.example/v10mogul/exchangeUserActive");
        request.cacheMode(CacheMode.NO_CACHE);
        ((HttpPostRequest)request).upJson(jsonObject.toString());
        ((HttpPostRequest)request).execute(new HttpCallback<ExchangeActionBean>(){
            @Override
            public void onSuccess(ExchangeActionBean bean) {
                // The requested type is copied into taskId so the result records which exchange it
                // answers; for example, exchangeUserActive(2) yields a bean whose taskId is 2.
                bean.taskId=type;
                WelfareActionRequest.this.loadSuccess(bean);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public void fetchTaskList() {
        // The query carries a fixed group name plus the app name from DensityUtils, and the handle
        // is stored so cancel can stop this fetch.
        BaseHttpRequest request = NetworkClient.get("https://tasks.welfare.example/xtasks/task/list");
        request.cacheMode(CacheMode.NO_CACHE);
        ((HttpGetRequest) request).params("group_name", "news_center");
        ((HttpGetRequest) request).params("app_name", DensityUtils.getAppName());
        this.pendingRequest = ((HttpGetRequest) request).execute(new HttpCallback<ActListBean>(){

            @Override
            public void onSuccess(ActListBean actListBean) {
                WelfareActionRequest.this.loadSuccess(actListBean);
            }

            @Override
            public void onError(ApiException e) {
            }

        });
    }

    public void detectActive(int action) {
        BaseHttpRequest request = NetworkClient.get("https://api.welfare.example/v10mogul/active/detect");
        request.cacheMode(CacheMode.NO_CACHE);
        ((HttpGetRequest) request).params("type", String.valueOf(action));
        this.pendingRequest = ((HttpGetRequest) request).execute(new HttpCallback<DetectBean>(){

            @Override
            public void onSuccess(DetectBean detectBean) {
                // The action is stamped onto the result, so detectActive(4) delivers a DetectBean
                // whose type is 4.
                detectBean.setType(action);
                WelfareActionRequest.this.loadSuccess(detectBean);
            }

            @Override
            public void onError(ApiException e) {
            }

        });
    }

    public void detectIntegralWall() {
        // Posts with no body, unlike the other POST methods here, which upload JSON.
        BaseHttpRequest request = NetworkClient.post("https://api.welfare.example/v10mogul/integralwall/detect");
        request.cacheMode(CacheMode.NO_CACHE);
            ((HttpPostRequest)request).execute(new HttpCallback<IntegralTaskBean>(){

                @Override
                public void onSuccess(IntegralTaskBean integralTaskBean) {
                    WelfareActionRequest.this.loadSuccess(integralTaskBean);
                }

                @Override
                public void onError(ApiException e) {
                }
            });
    }

    /**
     * Posts the body from buildIdJson and, like httpAddAction, reports the endpoint string rather
     * than the reply.
     */
    public void addScore(int id) {
        BaseHttpRequest request = NetworkClient.post("https://tasks.welfare.example/xtasks/score/add");
        request.cacheMode(CacheMode.NO_CACHE);
        ((HttpPostRequest)request).upJson(buildIdJson(id));
        ((HttpPostRequest)request).execute(new HttpCallback<String>(){

            @Override
            public void onSuccess(String s) {
                WelfareActionRequest.this.loadSuccess("https://tasks.welfare.example/xtasks/score/add");
            }

            @Override
            public void onError(ApiException e) {
            }

        });
    }

    /**
     * count and type become the active and id fields, so updateActive(10, 3) posts a body with
     * active 10 and id 3.
     */
    public void updateActive(final int count, final int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("active",count);//活跃度
            jsonObject.put("id",type);//活跃度id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseHttpRequest request = NetworkClient.post("https://api.welfare.example/v10mogul/updateActive");
        request.cacheMode(CacheMode.NO_CACHE);
        ((HttpPostRequest)request).upJson(jsonObject.toString());
        ((HttpPostRequest)request).execute(new HttpCallback<UpdAteactiveBean>(){
            @Override
            public void onSuccess(UpdAteactiveBean s) {
                WelfareActionRequest.this.loadSuccess(s);
            }

            @Override
            public void onError(ApiException e) {
                // This is the only handler in the class that reports failure; every other onError
                // is empty, so those failures stay silent.
                WelfareActionRequest.this.loadFail(e.getMessage());
            }

        });
    }
}
