/*
 * Immutable holder for a stream id, which is set once in the constructor.
 */
package com.obvadex.optimize;

/** OkHttp 的 Http2Stream：多路复用连接上的一条流。 */
public final class DataStream {
  public final int id;

  public DataStream(int id) {
    this.id = id;
  }
}
