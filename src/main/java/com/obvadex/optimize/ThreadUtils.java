/*
 * Delegates to OkHttp's internal thread factory, so every thread it makes gets the same name and
 * the given daemon flag.
 */
package com.obvadex.optimize;

import java.util.concurrent.ThreadFactory;

/** OkHttp 的 Util.threadFactory：给线程起固定名字。 */
public final class ThreadUtils {
  private ThreadUtils() {
  }

  public static ThreadFactory threadFactory(String name, boolean daemon) {
    return okhttp3.internal.Util.threadFactory(name, daemon);
  }
}
