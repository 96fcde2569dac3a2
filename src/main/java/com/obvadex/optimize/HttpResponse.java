/*
 * Holds one OkHttp Response in value. The nested Builder starts from an empty OkHttp
 * Response.Builder in its own value field.
 */
package com.obvadex.optimize;

/** OkHttp 的 Response。 */
public final class HttpResponse {
  public final okhttp3.Response value;

  public HttpResponse(okhttp3.Response value) {
    this.value = value;
  }

  /** OkHttp 的 Response.Builder。 */
  public static final class Builder {
    public final okhttp3.Response.Builder value = new okhttp3.Response.Builder();
  }
}
