package com.dn.projectb.integraltjactivity.dto;

/** 提交截图的结果：任务 id 和它的新状态（2 审核中）。 */
public class SubmitResult {
    public int taskId;
    public int taskStatus;
}
