/*
 * Eagerly created singleton whose public fields start from build constants and the channel. The
 * fields are not final, so uid, which starts empty, can be overwritten.
 */
package com.obvadex.optimize;

import com.obvadex.blindbox.BuildConfig;

/**
 * 随资讯请求上报的产品信息：产品号、渠道、资讯用户号、版本。
 */
public final class ProductConfig {
    private static final ProductConfig INSTANCE = new ProductConfig();

    public String productId = BuildConfig.APP_IDENTIFICATION;
    public String promotion = DensityUtils.getChannel();
    /** 资讯服务给的用户号，没有时为空 */
    public String uid = "";
    public String appVersion = BuildConfig.VERSION_NAME;

    public static ProductConfig getInstance() {
        return INSTANCE;
    }
}
