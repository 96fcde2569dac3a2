/*
 * Carries the answer to one activity-task check. type is the only field with a setter, so the
 * caller can record which task it asked about.
 */
package com.zalsabex.welfare.bean;

/**
 * 活跃度任务检测（active/detect）：今天还能不能做，做了给多少活跃度。type 是请求的任务类型。
 */
public class DetectBean {

    private int type;
    private boolean available;
    private int active;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getActive() {
        return active;
    }
}
