/*
 * Holds one comparator for cipher suite names; the private constructor keeps the class from being
 * instantiated.
 */
package com.obvadex.optimize;

import java.util.Comparator;

/** OkHttp 的 CipherSuite 比较规则。 */
public final class CipherSuiteInfo {
  /** 按名字比较，不看开头的 "TLS_" 或 "SSL_"，于是同一套件的两种写法相等。 */
  public static final Comparator<String> ORDER_BY_NAME = (a, b) -> {
    // Comparison starts at index 4, so TLS_RSA_X and SSL_RSA_X compare equal; the first differing
    // char decides.
    for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
      char charA = a.charAt(i);
      char charB = b.charAt(i);
      if (charA != charB) {
        return charA < charB ? -1 : 1;
      }
    }
    // If the shared part matches, the shorter name sorts first.
    return Integer.compare(a.length(), b.length());
  };

  private CipherSuiteInfo() {
  }
}
