/*
 * Holds the endpoint URLs of the task service and the monetization service as interface constants.
 * Each URL joins one of two host strings with a path. Interface fields are implicitly public
 * static final and are set once, in textual order, when the interface initializes. So each host
 * must be declared above every URL that reads it.
 */
package com.obvadex.optimize;

public interface ApiUrls {

    String baseHost = initBaseHost();

    private static String initBaseHost() {
        return "https://tasks.api.example";
    }

    String monetizationHost = initMonetizationHost();


    private static String initMonetizationHost() {
        return " https://monetization.api.example/app/v2";
    }

    /**
     * 登录接口
     */
    String loginUrl = monetizationHost + "/login";
    /**
     * 绑定接口
     */
    String bindUrl = monetizationHost + "/bind";
    /**
     * 获取微信openId
     */
    String wxOpenIdUrl = initWxOpenIdUrl();

    /**
     * This runs during interface initialization and reads baseHost, which is already set only
     * because it is declared above wxOpenIdUrl; baseHost comes from a method call, not a constant,
     * so declared below it the result would begin with "null".
     */
    private static String initWxOpenIdUrl() {
        return baseHost + "/xtasks/base/wx_open_id";
    }

    String adConfigUrl = baseHost + "/xtasks/base/ad_config";
    /**
     * 任务列表
     */
    String taskListUrl = baseHost + "/xtasks/task/list";

    /**
     * 用于增加积分
     */
    String scoreAddUrl = initScoreAddUrl();

    private static String initScoreAddUrl() {
        return baseHost + "/xtasks/score/add";
    }

    /**
     * The score, deposit, base and sign URLs all share the /xtasks prefix on baseHost, so changing
     * baseHost moves every one of them together.
     */
    String scoreDoubleUrl = baseHost + "/xtasks/score/double";
    String scoreQueryUrl = baseHost + "/xtasks/score/query";
    String scoreDetailUrl = baseHost + "/xtasks/score/detail";
    String depositProfileUrl = baseHost + "/xtasks/deposit/profile";
    String depositDrawUrl = baseHost + "/xtasks/deposit/draw";
    String depositListUrl = baseHost + "/xtasks/deposit/list";
    String depositDescUrl = baseHost + "/xtasks/deposit/desc";

    String isBindUrl = baseHost + "/xtasks/base/is_bind";

    String signInUrl = baseHost + "/xtasks/sign/in";
    String signDoubleUrl = baseHost + "/xtasks/sign/double";
    String signQueryUrl = baseHost + "/xtasks/sign/query";

    /**
     * 任务更新
     */
    String taskUpdateUrl = baseHost + "/xtasks/task/update";
}
