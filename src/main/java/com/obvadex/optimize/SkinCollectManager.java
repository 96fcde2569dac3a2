/*
 * Process-wide singleton that keeps, per game key, two sets of skin ids: those whose favorite
 * state changed and those that were exchanged. Both writers lock the instance.
 */
package com.obvadex.optimize;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 收藏页里改动过的皮肤，按游戏记下：收藏状态变了的与已兑换的皮肤 id。
 */
public class SkinCollectManager {

    private static final SkinCollectManager INSTANCE = new SkinCollectManager();

    private final Map<String, Set<Integer>> favoriteChanged = new HashMap<>();
    private final Map<String, Set<Integer>> exchanged = new HashMap<>();

    public static SkinCollectManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onFavoriteChanged(String game, int skinId) {
        // The set is created when a game gets its first id, and adding the same id again still
        // leaves a single entry.
        favoriteChanged.computeIfAbsent(game, g -> new HashSet<>()).add(skinId);
    }

    public synchronized void onSkinExchanged(String game, int skinId) {
        exchanged.computeIfAbsent(game, g -> new HashSet<>()).add(skinId);
    }
}
