/*
 * Abstract connection hooks for creating and reusing pooled connections, opening sockets and
 * adding headers, all reached through one mutable static instance.
 */
package com.obvadex.optimize;

import java.net.Socket;

/** Connection hooks, reached through the shared {@link #instance}. */
public abstract class ConnectionFactory {
  public abstract PooledConnection newConnection(
      ConnectionCache pool, ServerAddress address, StreamAllocator streamAllocation, ConnectionRoute route);

  public abstract Socket openSocket(
      ConnectionCache pool, ServerAddress address, StreamAllocator streamAllocation);

  public abstract void putHeader(HeaderList.Builder builder, String name, String value);

  public abstract boolean isReusable(
      ConnectionCache pool, PooledConnection connection);

  /**
   * Holds no value until some code assigns an implementation, and callers read whatever was
   * assigned last.
   */
  public static ConnectionFactory instance;
}
