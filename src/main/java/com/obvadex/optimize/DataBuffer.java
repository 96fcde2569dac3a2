package com.obvadex.optimize;

/** okio 的 Buffer（本包的叫法）：读到的字节放在 {@link #buffer} 里。 */
public class DataBuffer {
  public final okio.Buffer buffer = new okio.Buffer();
}
