/*
 * One shared instance holding a single in-memory flag; it starts false and is not stored anywhere.
 */
package com.obvadex.optimize;

/**
 * 记下用户是否已从金币页跳去过商城。
 */
public class MallJumpManager {

    private static final MallJumpManager INSTANCE = new MallJumpManager();

    public boolean jumped;

    public static MallJumpManager getInstance() {
        return INSTANCE;
    }

    public void setJumped(boolean jumped) {
        this.jumped = jumped;
    }
}
