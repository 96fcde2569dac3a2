/*
 * Per-chain map from a stage's Class to its input. A second put for the same class replaces the
 * first; getStageInput casts unchecked and returns null for a stage never set.
 */
package com.obvadex.optimize;

import java.util.HashMap;
import java.util.Map;

/**
 * 一条资源包流水线（Gecko pipeline chain）：记着每个阶段（以阶段类为键）收到的输入，
 * 下载类阶段的输入是 Pair(下载 Uri, UpdatePackage)。
 */
public class PipelineChain<T> {
    private final Map<Class<?>, Object> stageInputs = new HashMap<>();

    public void setStageInput(Class<?> stage, Object input) {
        stageInputs.put(stage, input);
    }

    @SuppressWarnings("unchecked")
    public <I> I getStageInput(Class<?> stage) {
        return (I) stageInputs.get(stage);
    }
}
