/*
 * Deep-task list as received, with one list entry per task.
 */
package com.obvadex.module.integral.list.bean;

import java.util.List;

/** 深度任务列表。 */
public class IntegralActiveDto {
    public List<IntegralActiveChildDto> list;
}
