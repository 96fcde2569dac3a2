/*
 * Event ids as String constants. The ids are case-sensitive, so the camelCase and upper-case
 * groups are distinct names, and changing a value changes the id sent for that event.
 */
package com.obvadex.optimize;

/**
 * 统计事件 id（值即常量名）。
 */
public class StatConstants {

    /**
     * Five tab ids, one per position, named in camelCase unlike most of the ids below.
     */
    public static final String tabOne = "tabOne";
    public static final String tabTwo = "tabTwo";
    public static final String tabThree = "tabThree";
    public static final String tabFour = "tabFour";
    public static final String tabFive = "tabFive";
    public static final String backPressed = "backPressed";
    public static final String awardCloseId = "awardCloseId";
    public static final String redeCloseId = "redeCloseId";
    public static final String LUCK_LOTTERY_CLICK = "LUCK_LOTTERY_CLICK";
    public static final String HEAD_CLICK = "HEAD_CLICK";
    public static final String CDK_CLICK = "CDK_CLICK";
    /**
     * Reward and exchange clicks each come as two ids, split by where the click started, game or
     * mall, so callers pick the id by source.
     */
    public static final String GET_REWARD_FROM_GAME = "GET_REWARD_FROM_GAME";
    public static final String GET_REWARD_FROM_MALL = "GET_REWARD_FROM_MALL";
    public static final String EXCHANGE_CLICK_FROM_GAME = "EXCHANGE_CLICK_FROM_GAME";
    public static final String EXCHANGE_CLICK_FROM_MALL = "EXCHANGE_CLICK_FROM_MALL";
    /**
     * Outcome ids for receive, collect, cancel-collect and exchange successes.
     */
    public static final String RECEIVE_SUCCESS = "RECEIVE_SUCCESS";
    public static final String COLLECT_SUCCESS = "COLLECT_SUCCESS";
    public static final String CANCEL_COLLECT_SUCCESS = "CANCEL_COLLECT_SUCCESS";
    public static final String EXCHANGE_SUCCESS = "EXCHANGE_SUCCESS";
    /**
     * Two shortage ids, one for active and one for diamond.
     */
    public static final String ACTIVE_LACK = "ACTIVE_LACK";
    public static final String DIAMOND_LACK = "DIAMOND_LACK";
    public static final String GET_DIAMOND_CLICK = "GET_DIAMOND_CLICK";
    public static final String PERIPHERY_EXCHANGE = "PERIPHERY_EXCHANGE";
    public static final String GET_DIAMOND_BUTTON = "GET_DIAMOND_BUTTON";
    public static final String LOCK_DIAMOND_BUTTON = "LOCK_DIAMOND_BUTTON";
    public static final String INVITE_FRIENDS = "INVITE_FRIENDS";
    public static final String NEWS = "NEWS";
    public static final String VIDEO = "VIDEO";
    public static final String BIND_WECHAT = "BIND_WECHAT";
}
