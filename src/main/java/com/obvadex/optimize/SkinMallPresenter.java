/*
 * Sends requests to the skin mall endpoints and reports the results through the inherited
 * loadSuccess, loadFail and loadComplete. Each public method builds one NetClient request with a
 * cache mode, sometimes a JSON body made with JSONObject, and sometimes a fixed cache key. It then
 * runs the request with an HttpCallback whose onSuccess passes the parsed or wrapped bean up. The
 * methods keep no state of their own, so they can be called in any order. Several onError handlers
 * are empty, so failures from those calls produce neither loadSuccess nor loadFail.
 */
package com.obvadex.optimize;

import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.mall.bean.ExchangeResultBean;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.GameTitleBean;
import com.zalsabex.mall.bean.GetRewardBean;
import com.zalsabex.mall.bean.GetRewardBean1;
import com.zalsabex.mall.bean.LikeBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.bean.UserQuotaBean1;
import com.zalsabex.mall.bean.UserQuotaBean2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SkinMallPresenter extends ModelRequest {

    /**
     * Creates a fresh presenter on each call; no instance is shared.
     */
    public static SkinMallPresenter newInstance() {
        return new SkinMallPresenter();
    }

    /**
     * Left empty, so data is fetched only through the named methods below.
     */
    @Override
    public void load() {
    }

    /**
     * 按游戏获取皮肤列表数据
     */
    public void loadSkinsByGame(int typeId, int type, String gameTitle, int skip, int take, boolean isRefresh, boolean redrawAll) {
        String url = "https://mall-api.example/v10mogul/getSkinsByGame";

        // The key joins typeId and skip with a separator, e.g. typeId 3 and skip 20 give
        // "game_list_3_20", so type 32 skip 0 gets its own entry.
        final String cacheKey = "game_list_" + typeId + "_" + skip;

        // Only typeId and skip reach the cache key. typeId is not sent in the body, and type,
        // gameTitle and take are sent but not keyed, so calls that share typeId and skip also
        // share a cached entry.
        NetClient.post(url)
                .jsonBody(buildGameListJson(type, gameTitle, skip, take))
                .cacheKey(cacheKey)//缓存的key
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)//先缓存后请求
                .execute(new HttpCallback<List<GameSkinListBean.DataBean>>() {

                    @Override
                    public void onCompleteOk() {
                        // Signals loadComplete before the base callback's own completion handling;
                        // onCompleted below does the same.
                        loadComplete();
                        super.onCompleteOk();
                    }

                    @Override
                    public void onCompleted() {
                        loadComplete();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(final ApiException e) {
                        // This is one of the calls that reports failures upward, passing the
                        // exception's message to loadFail.
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(final List<GameSkinListBean.DataBean> dataBeans) {
                        // Wraps the list together with the caller's isRefresh and redrawAll flags,
                        // which are passed through unchanged.
                        GameSkinListBean gameSkinListBean = new GameSkinListBean();

                        gameSkinListBean.setData(dataBeans);
                        gameSkinListBean.setRefresh(isRefresh);
                        gameSkinListBean.setRedrawAll(redrawAll);

                        loadSuccess(gameSkinListBean);
                    }
                });
    }

    /**
     * 构建游戏列表请求的json数据
     */
    public String buildGameListJson(int by, String content, int skip, int take) {
        // Example: by 1, content "abc", skip 20 and take 10 give
        // {"by":1,"content":"abc","skip":20,"take":10}; org.json omits the content key when
        // content is null.
        JSONObject json = new JSONObject();

        try {
            json.put("by", by);
            json.put("content", content);
            json.put("skip", skip);
            json.put("take", take);

        } catch (JSONException e) {
            // On a JSONException the keys already put are still serialized and returned.
            e.printStackTrace();
        }

        return json.toString();
    }

    //监听游戏通知
    public void notifyGame(String gameTitle) {
        String url = "https://mall-api.example/v10mogul/notify";
        // A GET request with type fixed to 2 and the game title as parameters, never cached. The
        // list of strings goes to loadSuccess as is, and errors are ignored.
        NetClient.get(url)
                .params("type", String.valueOf(2))
                .params("game", gameTitle)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        loadSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /*--------------------------------游戏列表start--------------------------------*/
    //获取游戏
    public void loadGames() {
        String url = "https://mall-api.example/v10mogul/getGames";
        final String cacheKey = "mall_game_title";
        // Has no body and uses one fixed cache key, so every call shares the same cached title
        // list.
        NetClient.post(url)
                .cacheKey(cacheKey)//缓存的key
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)//先缓存后请求
                .execute(new HttpCallback<List<GameTitleBean.DataBean>>() {

                    @Override
                    public void onError(final ApiException e) {
                    }

                    @Override
                    public void onSuccess(final List<GameTitleBean.DataBean> dataBeans) {
                        GameTitleBean gameTitleBean = new GameTitleBean();
                        gameTitleBean.setData(dataBeans);
                        loadSuccess(gameTitleBean);
                    }
                });
    }
    /*--------------------------------游戏列表end--------------------------------*/

    //领取返现奖励
    public void loadReward() {
        // A POST request with no body, never cached; the parsed GetRewardBean goes straight to
        // loadSuccess.
        String url = "https://mall-api.example/v10mogul/getReward";
        NetClient.post(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean result) {
                        loadSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    //查询用户余额
    public void loadUserBalance() {
        String url = "https://mall-api.example/v10mogul/getUserBalance";

        // Uses NO_CACHE, so the balance comes only from the network response.
        NetClient.get(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<UserQuotaBean>() {
                    @Override
                    public void onSuccess(UserQuotaBean result) {
                        loadSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });

    }

    //返现券
    public void loadPanicBuy() {
        String url = "https://mall-api.example/v10mogul/panicbuy";
        final String cacheKey = "game_panicbuy";
        // Cached under one fixed key. Unlike most of the cached calls, its failures are reported
        // through loadFail.
        NetClient.get(url)
                .cacheKey(cacheKey)//缓存的key
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)//先缓存后请求
                .execute(new HttpCallback<PanicBuyBean>() {
                    @Override
                    public void onSuccess(PanicBuyBean panicBuyBean) {
                        loadSuccess(panicBuyBean);
                    }

                    @Override
                    public void onError(final ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }

    //领取奖励
    public void receiveReward(int rewardId) {
        // The body carries only the id, e.g. rewardId 7 gives {"id":7}.
        JSONObject json = new JSONObject();

        try {
            json.put("id", rewardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://mall-api.example/v10mogul/receive";
        NetClient.post(url)
                .jsonBody(json.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean result) {
                        loadSuccess(url);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    //喜欢
    public void likeSkin(int id) {
        JSONObject json = new JSONObject();
        try {
            json.put("skinId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://mall-api.example/v10mogul/like";

        // Sends {"skinId": id} without caching; the returned LikeBean is passed to loadSuccess.
        NetClient.post(url)
                .cacheMode(CacheMode.NO_CACHE)
                .jsonBody(json.toString())
                .execute(new HttpCallback<LikeBean>() {
                    @Override
                    public void onSuccess(LikeBean result) {
                        loadSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    //带返现额度余额查询
    public void loadUserQuotaWithReward2(final int rewardId) {
        String url = "https://mall-api.example/v10mogul/getUserBalance";

        // Calls the same endpoint as loadUserBalance but parses the response into UserQuotaBean2.
        NetClient.get(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<UserQuotaBean2>() {
                    @Override
                    public void onSuccess(UserQuotaBean2 userQuotaBean2) {
                        if (userQuotaBean2 != null) {
                            // The reward id is attached on the client after parsing and is skipped
                            // when the bean is null; the bean, possibly null, is still passed to
                            // loadSuccess.
                            userQuotaBean2.reward = rewardId;
                        }
                        loadSuccess(userQuotaBean2);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });

    }

    //带返现额度余额查询
    public void loadUserQuotaWithReward1(final int rewardId) {
        String url = "https://mall-api.example/v10mogul/getUserBalance";

        // Same flow as loadUserQuotaWithReward2; the two differ only in the bean class the
        // response is parsed into.
        NetClient.get(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<UserQuotaBean1>() {
                    @Override
                    public void onSuccess(UserQuotaBean1 userQuotaBean1) {
                        if (userQuotaBean1 != null) {
                            userQuotaBean1.reward = rewardId;
                        }
                        loadSuccess(userQuotaBean1);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    //下单
    public void exchangeSkin(String json, final String reward) {
        String url = "https://mall-api.example/v10mogul/exchangeSkin";
        // The caller's JSON string is sent as is. The reward string is not sent; it is copied into
        // the result before loadSuccess.
        NetClient.post(url)
                .jsonBody(json)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<ExchangeResultBean>() {
                    @Override
                    public void onSuccess(ExchangeResultBean result) {
                        result.setReward(reward);
                        loadSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * 获取收藏的皮肤列表数据
     */
    public void loadFavoriteList() {
        String url = "https://mall-api.example/v10mogul/getFavoriteList";

        // Builds the same bean shape as loadSkinsByGame, but without caching and with fixed flags:
        // refresh is true and redrawAll is false. Errors are ignored, while completion still
        // triggers loadComplete.
        NetClient.post(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<List<GameSkinListBean.DataBean>>() {

                    @Override
                    public void onCompleteOk() {
                        loadComplete();
                        super.onCompleteOk();
                    }

                    @Override
                    public void onCompleted() {
                        loadComplete();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(final ApiException e) {
                    }

                    @Override
                    public void onSuccess(final List<GameSkinListBean.DataBean> dataBeans) {
                        GameSkinListBean gameSkinListBean = new GameSkinListBean();

                        gameSkinListBean.setData(dataBeans);
                        gameSkinListBean.setRefresh(true);
                        gameSkinListBean.setRedrawAll(false);

                        loadSuccess(gameSkinListBean);
                    }
                });
    }

    //按id领取奖励
    public void receiveRewardById(int rewardId) {
        JSONObject json = new JSONObject();

        try {
            json.put("id", rewardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://mall-api.example/v10mogul/receive";
        // Same endpoint and body as receiveReward, e.g. {"id":7}; here the response is parsed as
        // GetRewardBean1 and that bean goes to loadSuccess.
        NetClient.post(url)
                .jsonBody(json.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<GetRewardBean1>() {
                    @Override
                    public void onSuccess(GetRewardBean1 result) {
                        loadSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    //构建 skinId 与 source 的json数据
    public String buildSkinSourceJson(int skinId, int skinSource) {
        // Example: skinId 12 and skinSource 3 give {"skinId":12,"source":3}; on a JSONException
        // the keys put so far are returned.
        JSONObject json = new JSONObject();

        try {
            json.put("skinId", skinId);
            json.put("source", skinSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}
