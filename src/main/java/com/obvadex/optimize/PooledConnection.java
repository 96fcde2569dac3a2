/*
 * Holds one OkHttp Connection in a final field and adds nothing else.
 */
package com.obvadex.optimize;

/** OkHttp 的 RealConnection：连接池里的一条连接。 */
public class PooledConnection {
  public final okhttp3.Connection value;

  public PooledConnection(okhttp3.Connection value) {
    this.value = value;
  }
}
