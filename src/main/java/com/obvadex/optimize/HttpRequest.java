/*
 * Holds one OkHttp Request, set once in the constructor, in value.
 */
package com.obvadex.optimize;

/** OkHttp 的 Request。 */
public class HttpRequest {
  public final okhttp3.Request value;

  public HttpRequest(okhttp3.Request value) {
    this.value = value;
  }
}
