package com.obvadex.optimize;

/** 流水线的一个阶段；它的统计键决定统计记到哪一份 {@link StatisticRegistry}。 */
public interface PipelineStage {
    String getStatisticKey();
}
