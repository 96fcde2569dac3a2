/*
 * Five hooks: stage start, end and error, then chain end and error, and both error hooks receive
 * the Throwable. The method-level T lets one instance observe chains of any payload type.
 */
package com.obvadex.optimize;

/**
 * 资源包流水线（Gecko pipeline）各阶段的监听者；默认什么也不做，子类只覆写关心的回调。
 */
public class StageListener {
    public <T> void onStageStart(PipelineChain<T> chain, PipelineStage stage) {
    }

    public <T> void onStageEnd(PipelineChain<T> chain, PipelineStage stage) {
    }

    public <T> void onStageError(PipelineChain<T> chain, PipelineStage stage, Throwable e) {
    }

    public <T> void onChainEnd(PipelineChain<T> chain, PipelineStage stage) {
    }

    public <T> void onChainError(PipelineChain<T> chain, PipelineStage stage, Throwable e) {
    }
}
