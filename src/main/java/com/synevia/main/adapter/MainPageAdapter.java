package com.synevia.main.adapter;

/**
 * 首页页面适配器的类型；MainActivity 只声明了这个字段，页面由 MainPagerAdapter 承载。
 */
public class MainPageAdapter {
}
