/*
 * Holds one OkHttp Route in a final public field that is set once at construction.
 */
package com.obvadex.optimize;

/** OkHttp 的 Route：到服务器的一条具体路线。 */
public class ConnectionRoute {
  public final okhttp3.Route value;

  public ConnectionRoute(okhttp3.Route value) {
    this.value = value;
  }
}
