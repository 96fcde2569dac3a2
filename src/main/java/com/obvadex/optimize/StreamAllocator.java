/*
 * Carries one OkHttp call in a final public field that is set once at construction.
 */
package com.obvadex.optimize;

/** OkHttp 的 StreamAllocation：为一次调用分配连接和流。 */
public class StreamAllocator {
  public final okhttp3.Call value;

  public StreamAllocator(okhttp3.Call value) {
    this.value = value;
  }
}
