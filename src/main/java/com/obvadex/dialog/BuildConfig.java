package com.obvadex.dialog;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obvadex.dialog";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.obvadex.dialog";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10002;
  public static final String VERSION_NAME = "1.0.0.2";
  public static final boolean HTTP_DEBUG = false;
  public static final String BANNER_ID = "YOUR_BANNER_ID";
  public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";
  public static final String SPLASH_ID = "YOUR_SPLASH_ID";
  public static final String SPLASH_SECOND_ID = "YOUR_SPLASH_SECOND_ID";
  public static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_ID";
  public static final String FULL_SCREEN_VIDEO_ID = "";
  public static final String NEWS_FEED_TEMPLATE_ID = "YOUR_NEWS_FEED_TEMPLATE_ID";
  public static final String NEWS_FEED_CUSTOM_RENDER_ID = "YOUR_NEWS_FEED_CUSTOM_RENDER_ID";
  public static final String DRAW_FEED_ID = "YOUR_DRAW_FEED_ID";
  public static final String APP_IDENTIFICATION = "xylpf";
  public static final String HTTP_H5 = "https://recharge-web.appvendor.example/xylpf/index.html#/";
  public static final String TASK_URL = "https://xtasks.appvendor.example/xtasks/";
  public static final String HTTP_GAME_URL = "https://recharge.appvendor.example/xylpf/index.html";
  public static final String AD_SWITCH = "xylpf-adSwitch-prod";
  public static final String PM_CONFIG = "xylpf-permissionConfig-prod";
  public static final String AD_CONFIG = "xylpf-adConfig-prod";
  public static final String H5_ZIP = "https://monetization.appvendor.example/rule/v1/calculate/xylpf-webviewResource-prod";
  public static final String HTTP_AWARD = "https://award.appvendor.example/";
  public static final String HTTP_LUCK_GOLD = "https://luck-score.appvendor.example/luck/";
  public static final String LOGIN_URL = "https://monetization.appvendor.example/";
  public static final String BASE_RULE_URL = "-prod";
  public static final String PACKAGENAME = "com.zalsabex.xylpf";
  public static final String BASE_CONFIG_URL = "https://monetization.appvendor.example/rule/v1/calculate/";
  public static final String HTTP_SKIN_DOMAIN = "https://commercial-products-b.appvendor.example/v10mogul/";
  public static final String HTTP_GUESS_WORD_URL = "https://quiz-game-be.appvendor.example/";
}
