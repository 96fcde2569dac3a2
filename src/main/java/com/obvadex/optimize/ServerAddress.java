/*
 * Wraps one okhttp3.Address in a final public field and adds nothing else.
 */
package com.obvadex.optimize;

/** OkHttp 的 Address：要连的服务器。 */
public class ServerAddress {
  public final okhttp3.Address value;

  public ServerAddress(okhttp3.Address value) {
    this.value = value;
  }
}
