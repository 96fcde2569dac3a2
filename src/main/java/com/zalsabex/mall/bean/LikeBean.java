/*
 * Read-only holder of the like request's status code, returned by getStatus.
 */
package com.zalsabex.mall.bean;

/**
 * 收藏结果（like）：0 已收藏，1 已取消收藏。
 */
public class LikeBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
