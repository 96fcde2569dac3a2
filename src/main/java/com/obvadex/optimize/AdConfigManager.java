/*
 * Reads the mall list's native ad slot settings from MMKV, where AdInitHelper stores numeric
 * config entries under their own keys. Each getter reads MMKV again on every call, so a newly
 * fetched value is seen at once, and an absent key gives 0.
 */
package com.obvadex.optimize;

/**
 * 商城列表的自渲染广告位配置（广告配置规则 adConfig 的 totalSlots、adInterval、adChancePercent，存于
 * MMKV 同名键）：每页条目总数（含广告位）、广告间隔、广告位前移一格的概率（%）。没有配置时为 0，即不放广告。
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public int getTotalSlots() {
        return MmkvHelper.getInstance().getMmkv().decodeInt("totalSlots", 0);
    }

    public int getAdInterval() {
        return MmkvHelper.getInstance().getMmkv().decodeInt("adInterval", 0);
    }

    public int getAdChancePercent() {
        return MmkvHelper.getInstance().getMmkv().decodeInt("adChancePercent", 0);
    }
}
