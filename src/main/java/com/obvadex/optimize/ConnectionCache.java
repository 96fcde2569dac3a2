/*
 * Wraps one OkHttp ConnectionPool in a final field, so callers can pass it around under this
 * package's type.
 */
package com.obvadex.optimize;

/** OkHttp 的 ConnectionPool（本包的叫法）。 */
public class ConnectionCache {
  public final okhttp3.ConnectionPool value;

  public ConnectionCache(okhttp3.ConnectionPool value) {
    this.value = value;
  }
}
