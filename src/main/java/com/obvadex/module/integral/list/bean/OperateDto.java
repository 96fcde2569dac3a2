/*
 * Carries only the task id returned by a claim request.
 */
package com.obvadex.module.integral.list.bean;

/** 领取（操作）深度任务的结果：任务 id。 */
public class OperateDto {
    public int taskId;
}
