/*
 * Two-level lookup created lazily: a static map from key to registry, and in each registry a map
 * from channel to PackageStatistic. Neither level ever removes an entry. get locks the class, and
 * the instance methods lock the registry.
 */
package com.obvadex.optimize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 按统计键分开的资源包统计；每份里一个渠道一条 {@link PackageStatistic}，第一次用到时建。 */
public final class StatisticRegistry {
    private static final Map<String, StatisticRegistry> REGISTRIES = new HashMap<>();

    /**
     * LinkedHashMap keeps first-use order, which getPackageStatistics returns.
     */
    private final Map<String, PackageStatistic> byChannel = new LinkedHashMap<>();

    public static synchronized StatisticRegistry get(String key) {
        StatisticRegistry registry = REGISTRIES.get(key);
        if (registry == null) {
            registry = new StatisticRegistry();
            REGISTRIES.put(key, registry);
        }
        return registry;
    }

    public synchronized PackageStatistic getPackageStatistic(String channel) {
        PackageStatistic statistic = byChannel.get(channel);
        if (statistic == null) {
            statistic = new PackageStatistic();
            byChannel.put(channel, statistic);
        }
        return statistic;
    }

    public synchronized List<PackageStatistic> getPackageStatistics() {
        // Returns a new list on each call, so channels added later don't change it, but the
        // statistic objects themselves are shared.
        return new ArrayList<>(byChannel.values());
    }
}
