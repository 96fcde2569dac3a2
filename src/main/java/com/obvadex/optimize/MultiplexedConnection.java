/*
 * Holds a connection's stream listener, its socket and a shutdown flag. failConnection sets the
 * flag first and then closes the socket quietly, so an IOException from close is swallowed.
 */
package com.obvadex.optimize;

import java.io.Closeable;
import java.io.IOException;

/** OkHttp 的 Http2Connection：对端开的新流交给监听者；协议出错时整条连接关闭。 */
public class MultiplexedConnection {
  public final Listener listener;
  public final Closeable socket;
  public boolean shutdown;

  public MultiplexedConnection(Listener listener, Closeable socket) {
    this.listener = listener;
    this.socket = socket;
  }

  /** 连接出错：不再接新流，关掉套接字。 */
  public static void failConnection(MultiplexedConnection connection) {
    connection.shutdown = true;
    okhttp3.internal.Util.closeQuietly(connection.socket);
  }

  public interface Listener {
    void onStream(DataStream stream) throws IOException;
  }

  /** 读这条连接的帧的一端。 */
  public class Reader {
    /**
     * Reader is an inner class, so each one is tied to the connection that created it and exposes
     * that connection as owner.
     */
    public final MultiplexedConnection owner = MultiplexedConnection.this;
  }
}
