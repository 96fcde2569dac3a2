/*
 * Sends the CDK page's requests through NetClient and reports each outcome through ModelRequest's
 * loadSuccess, loadFail and loadComplete. The page request remembers its count and skin type, so
 * load() and reload() can ask for page 1 again, and it chains a balance request for new users.
 * reload claims the video reward first, then refreshes both the page and the balance whether or
 * not the claim succeeded.
 */
package com.obvadex.optimize;

import com.obvadex.network.exception.ApiException;
import com.zalsabex.cdk.bean.CDKExchangeBean;
import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.cdk.bean.RecordBean;
import com.zalsabex.mall.bean.UserQuotaBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * CDK 页的请求：礼包列表、用户余额、兑换 CDKey、兑换记录、看视频得钻石、支付订单。
 * 每个结果经 loadSuccess 交给注册的 CDKViewModel / CDKExchangeViewModel，失败经 loadFail。
 */
public class CDKModel extends ModelRequest {

    /**
     * Base that every endpoint path below is appended to.
     */
    public static final String HOST = "https://mall-api.example/v10mogul/";

    /** 上一次列表请求的每页条数与类型，reload 重新请求第 1 页时沿用 */
    private int count = 10;
    private int skinType = 2;

    @Override
    public void load() {
        // Repeats the last page request's count and type, always at page 1.
        requestPageInfo(count, 1, skinType);
    }

    /**
     * 第 page 页（从 1 起）礼包，每页 count 条，skinType 礼包类型；结果为 CDKPageBean。
     * 新用户的这一页带来了新手钻石，余额随后重新请求。
     */
    public void requestPageInfo(int count, int page, int skinType) {
        // These are stored before the request is sent, so a later load or reload repeats them even
        // if this request fails; page is not kept.
        this.count = count;
        this.skinType = skinType;
        NetClient.get(HOST + "cdk/getPageInfo")
                .params("count", String.valueOf(count))
                .params("page", String.valueOf(page))
                .params("skinType", String.valueOf(skinType))
                .execute(new HttpCallback<CDKPageBean>() {
                    @Override
                    public void onSuccess(CDKPageBean data) {
                        loadSuccess(data);
                        // The balance request starts only after the page result has been
                        // delivered, and only when the result is not null.
                        if (data != null && data.isNewUser()) {
                            requestUserQuota();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }

    /**
     * 用户的钻石与活跃度；也存进 UserQuotaManager，兑换前的活跃度检查读那里。
     */
    public void requestUserQuota() {
        // This path sits directly under HOST, not under cdk/.
        NetClient.get(HOST + "getUserBalance").execute(new HttpCallback<UserQuotaBean>() {
            @Override
            public void onSuccess(UserQuotaBean data) {
                // The quota is stored before loadSuccess, so anything that reads the manager while
                // handling the result sees the new value.
                UserQuotaManager.getInstance().setQuota(data);
                loadSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage());
            }
        });
    }

    /**
     * 用钻石兑换礼包 id 的 CDKey；结果为 CDKExchangeBean（钻石不够时 status false，wantage 为差额）。
     */
    public void exchangeSkin(int id) {
        // For id 7, the body is {"skinId":7}.
        NetClient.post(HOST + "cdk/exchange").jsonBody(json("skinId", id))
                .execute(new HttpCallback<CDKExchangeBean>() {
                    @Override
                    public void onSuccess(CDKExchangeBean data) {
                        loadSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }

    /**
     * 兑换记录，新的在前；结果为 List&lt;RecordBean&gt;。
     */
    public void requestRecords(int page, int size) {
        NetClient.get(HOST + "cdk/records")
                .params("page", String.valueOf(page))
                .params("size", String.valueOf(size))
                .execute(new HttpCallback<List<RecordBean>>() {
                    @Override
                    public void onSuccess(List<RecordBean> data) {
                        loadSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }

    /**
     * 看完激励视频后：领取视频奖励的钻石，然后重新请求第 1 页与余额（领取失败也刷新）。
     */
    public void reload() {
        // The body is an empty JSON object, and the returned data is ignored.
        NetClient.post(HOST + "cdk/receiveDiamonds").jsonBody("{}")
                .execute(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted follows both onSuccess and onError, so the refresh happens
                        // either way; on failure, loadFail has already been reported.
                        requestPageInfo(count, 1, skinType);
                        requestUserQuota();
                    }
                });
    }

    /**
     * 上报已支付的订单；结束时 loadComplete。
     */
    public void payOrder(String out_trade_no, String wechatOrderID, int goods_price, String cp_trans_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("out_trade_no", out_trade_no);
            json.put("wechatOrderID", wechatOrderID);
            json.put("goods_price", goods_price);
            json.put("cp_trans_id", cp_trans_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.post(HOST + "cdk/payOrder").jsonBody(json.toString())
                .execute(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    // onCompleteOk fires only when the request succeeds, so a failure reports
                    // loadFail and never loadComplete.
                    @Override
                    public void onCompleteOk() {
                        loadComplete();
                    }
                });
    }

    /**
     * Builds a one-key JSON object body such as {"skinId":7}.
     */
    private static String json(String key, int value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
