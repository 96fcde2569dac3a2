package com.obvadex.module.integral.list.bean;

import androidx.databinding.BaseObservable;

/**
 * 一个深度任务。taskStatus：0 未领取，1 进行中，2 审核中，3、4 未通过，5 可重新提交，其他 已通过；
 * count 是剩余名额。
 */
public class IntegralActiveChildDto extends BaseObservable {
    public int id;
    public int taskId;
    public int taskStatus;
    public int reward;
    public String name;
    public String icon;
    public int count;
}
