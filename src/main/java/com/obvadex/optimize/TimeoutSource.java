package com.obvadex.optimize;

import java.io.IOException;

/** Wraps a source so that reading and closing are guarded by an {@link AsyncTimer}. */
public class TimeoutSource implements DataSource {

  public final AsyncTimer timeout;
  public final DataSource source;

  public TimeoutSource(AsyncTimer timeout, DataSource source) {
    this.timeout = timeout;
    this.source = source;
  }

  /**
   * Success is recorded only after the read returns, so finish() sees whether the read completed.
   */
  @Override public long read(SegmentBuffer sink, long byteCount) throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      long result = source.read(sink, byteCount);
      throwOnTimeout = true;
      return result;
    } catch (IOException e) {
      // If exit() reports expiry, the IOException is wrapped as a timeout exception; otherwise it
      // is rethrown unchanged.
      throw timeout.exit() ? timeout.newTimeoutException(e) : e;
    } finally {
      timeout.finish(throwOnTimeout);
    }
  }

  /**
   * Unlike read(), close does not call enter() first.
   */
  @Override public void close() throws IOException {
    boolean throwOnTimeout = false;
    try {
      source.close();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.exit() ? timeout.newTimeoutException(e) : e;
    } finally {
      timeout.finish(throwOnTimeout);
    }
  }

  @Override public IoTimeout timeout() {
    return timeout;
  }

  @Override public String toString() {
    return "AsyncTimeout.source(" + source + ")";
  }
}
