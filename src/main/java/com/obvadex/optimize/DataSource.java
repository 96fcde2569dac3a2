package com.obvadex.optimize;

import java.io.Closeable;
import java.io.IOException;

/** okio 的 Source，TimeoutSource 这一支的叫法（缓冲区为 SegmentBuffer，超时为 IoTimeout）。 */
public interface DataSource extends Closeable {
  long read(SegmentBuffer sink, long byteCount) throws IOException;

  IoTimeout timeout();
}
