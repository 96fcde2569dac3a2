/*
 * Holds an OkHttp Headers in value. The nested Builder holds a fresh OkHttp Headers.Builder
 * created with each instance.
 */
package com.obvadex.optimize;

/** OkHttp 的 Headers。 */
public final class HeaderList {
  public final okhttp3.Headers value;

  public HeaderList(okhttp3.Headers value) {
    this.value = value;
  }

  /** OkHttp 的 Headers.Builder。 */
  public static final class Builder {
    public final okhttp3.Headers.Builder value = new okhttp3.Headers.Builder();
  }
}
