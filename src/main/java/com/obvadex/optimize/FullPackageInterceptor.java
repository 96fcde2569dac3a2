/*
 * Holds no state, and its private constructor keeps it from ever being instantiated.
 */
package com.obvadex.optimize;

/** 全量包下载阶段；它的类是流水线里该阶段输入的键。 */
public final class FullPackageInterceptor {
    private FullPackageInterceptor() {
    }
}
