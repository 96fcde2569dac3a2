package com.obvadex.optimize;

/** CertificateHostnameVerifier 对 {@link NetUtil} 的叫法。 */
public final class NetUtils extends NetUtil {
  private NetUtils() {
  }
}
