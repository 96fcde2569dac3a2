/*
 * Keeps one shared instance whose record sends a single event with the task's package as the
 * value. The bean must not be null, because its pkg field is read directly.
 */
package com.obvadex.optimize;

import com.obvadex.integral.bean.IntegralDto;

/**
 * 记下用户试玩了哪个任务（统计事件 integral_try，值是包名）。
 */
public class TaskRecorder {

    private static final TaskRecorder INSTANCE = new TaskRecorder();

    public static TaskRecorder getInstance() {
        return INSTANCE;
    }

    public void record(IntegralDto.DataBean bean) {
        EventReporter.getInstance().onEvent("integral_try", bean.pkg);
    }
}
