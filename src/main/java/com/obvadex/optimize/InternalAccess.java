package com.obvadex.optimize;

import okhttp3.OkHttpClient;
import okhttp3.internal.Internal;

/** OkHttp 的 Internal.instance：OkHttpClient 装好的内部钩子。 */
public final class InternalAccess {
  public static final Internal instance;

  static {
    if (Internal.instance == null) {
      new OkHttpClient(); // its class initialiser installs Internal.instance
    }
    instance = Internal.instance;
  }

  private InternalAccess() {
  }
}
