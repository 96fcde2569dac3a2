package com.obvadex.optimize;

import java.io.IOException;

/**
 * Hands a stream to the connection's listener; fails the connection if that throws.
 */
public class NamedCallRunnable extends NamedTask {
  public final MultiplexedConnection.Reader reader;
  public final DataStream stream;

  public NamedCallRunnable(MultiplexedConnection.Reader reader, String name, Object[] args, DataStream stream) {
    super(name, args);
    this.reader = reader;
    this.stream = stream;
  }

  @Override
  public void execute() {
    try {
      // An IOException from the listener fails the whole owning connection, not just this stream.
      // Other exceptions propagate.
      reader.owner.listener.onStream(stream);
    } catch (IOException e) {
      MultiplexedConnection.failConnection(reader.owner);
    }
  }
}
