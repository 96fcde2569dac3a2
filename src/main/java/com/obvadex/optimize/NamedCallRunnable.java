package com.obvadex.optimize;

import java.io.IOException;

/**
 * Hands a stream to the connection's listener; fails the connection if that throws.
 */
public class NamedCallRunnable extends NamedTask {
  public final MultiplexedConnection.Reader call;
  public final DataStream request;

  public NamedCallRunnable(MultiplexedConnection.Reader call, String name, Object[] arg, DataStream request) {
    super(name, arg);
    this.call = call;
    this.request = request;
  }

  @Override
  public void execute() {
    try {
      // An IOException from the listener fails the whole owning connection, not just this stream.
      // Other exceptions propagate.
      call.owner.listener.onStream(request);
    } catch (IOException e) {
      MultiplexedConnection.failConnection(call.owner);
    }
  }
}
