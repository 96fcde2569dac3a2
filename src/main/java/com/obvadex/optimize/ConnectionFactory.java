package com.obvadex.optimize;

import java.net.Socket;

/** Connection hooks, reached through the shared {@link #instance}. */
public abstract class ConnectionFactory {
  public abstract PooledConnection newConnection(
      ConnectionCache route, ServerAddress address, StreamAllocator streamAllocation, ConnectionRoute routeSelector);

  public abstract Socket openSocket(
      ConnectionCache route, ServerAddress address, StreamAllocator streamAllocation);

  public abstract void putHeader(HeaderList.Builder result, String name, String value);

  public abstract boolean isReusable(
      ConnectionCache route, PooledConnection streamAllocation);

  /**
   * Callers read this field directly, so it must be assigned before any connection work uses it.
   */
  public static ConnectionFactory instance;
}
