package com.dn.projectb.integralactivity.dto;

/** 操作深度任务的结果：任务 id 和它的新状态。 */
public class OperateDto {
    public int taskId;
    public int taskStatus;
}
