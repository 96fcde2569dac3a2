package com.obvadex.optimize;

/** HttpCodec 对 {@link PooledConnection} 的叫法。 */
public class HttpConnection extends PooledConnection {
  public HttpConnection(okhttp3.Connection value) {
    super(value);
  }
}
