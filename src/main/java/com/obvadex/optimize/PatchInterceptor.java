/*
 * It cannot be instantiated and has no members, so only its Class object can act as a key.
 */
package com.obvadex.optimize;

/** 差分包（patch）下载阶段；它的类是流水线里该阶段输入的键。 */
public final class PatchInterceptor {
    private PatchInterceptor() {
    }
}
