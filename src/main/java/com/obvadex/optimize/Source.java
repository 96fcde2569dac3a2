package com.obvadex.optimize;

import java.io.Closeable;
import java.io.IOException;

/**
 * A closeable stream of bytes that is read into a buffer.
 */
public interface Source extends Closeable {

  /**
   * Reads up to {@code byteCount} bytes into {@code sink}.
   */
  long read(DataBuffer sink, long byteCount) throws IOException;

  /** Returns the timeout for this source. */
  StreamTimeout timeout();

  /**
   * Closes this source.
   */
  @Override void close() throws IOException;
}
