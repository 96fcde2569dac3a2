/*
 * Runs two independent GET requests with caching turned off, so each call reaches the network.
 * Each answer is reduced to a single yes or no for the home screen's callbacks, and a null body
 * counts the same as a failed request.
 */
package com.obvadex.optimize;

import android.content.Context;

import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.synevia.main.signin.model.SignBean;

/**
 * 首页启动后的福利检查：新人红包是否要先看视频（配置规则 xylpf-newUserWelfare-prod 的 showVideo），
 * 今天是否还没签到（签到查询 sign/query 的 is_sign）。结果都在主线程回调；查询失败时按
 * "不看视频" / "不弹签到" 回调，首页的后续流程照常走。
 */
public class WelfareHelper {

    static final String WELFARE_URL = "https://monetization.example/rule/v1/calculate/xylpf-newUserWelfare-prod";

    public static void showWelfare(WelfareCallback callback) {
        HttpManager.get(WELFARE_URL)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<WelfareConfig>() {
                    @Override
                    public void onSuccess(WelfareConfig config) {
                        // Yes only when a config object came back and its showVideo field is true.
                        callback.isShowVideo(config != null && config.showVideo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.isShowVideo(false);
                    }
                });
    }

    /**
     * @param context 调用方传 null，这里不用
     */
    public static void showSignIn(Context context, SignInCallback callback) {
        HttpManager.get(ApiUrls.signQueryUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<SignBean>() {
                    @Override
                    public void onSuccess(SignBean bean) {
                        // An is_sign value of 0 means today is not yet signed, so the prompt
                        // should show. Any other value, a null bean or a missing sign_title gives
                        // no.
                        callback.setSignInfo(bean != null && bean.sign_title != null && bean.sign_title.is_sign == 0);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.setSignInfo(false);
                    }
                });
    }

    /**
     * Response shape for the welfare rule, where showVideo is the only field read.
     */
    static class WelfareConfig {
        boolean showVideo;
    }

    public interface WelfareCallback {
        void isShowVideo(boolean isShowVideo);
    }

    public interface SignInCallback {
        void setSignInfo(boolean isShowSignIn);
    }
}
