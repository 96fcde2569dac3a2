/*
 * Plain holder of one deep task's detail with public fields and no logic; the int fields stay 0
 * and the strings null until something sets them.
 */
package com.dn.projectb.integralactivity.dto;

/**
 * 深度任务详情。taskStatus 同列表（0 未领取 … 5 可重新提交），imgNum 是提交要的截图张数，
 * reason 是未通过的原因。
 */
public class DetailDto {
    public int taskId;
    public String name;
    public String icon;
    public String desc;
    public int reward;
    public int taskStatus;
    public int imgNum;
    public String reason;
    public String pkg;
    public String downloadUrl;
}
