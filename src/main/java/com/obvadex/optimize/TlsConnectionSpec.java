/*
 * Wraps an OkHttp connection spec and precomputes its TLS versions and cipher suites as arrays of
 * Java names, such as TLSv1.2. It keeps null where the spec leaves them unrestricted.
 * Compatibility checks and toString go to the wrapped spec, while Builder starts from a spec's
 * arrays and replaces them.
 */
package com.obvadex.optimize;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/** OkHttp 的 ConnectionSpec：一套 TLS 版本和密码套件；null 表示沿用套接字已启用的。 */
public final class TlsConnectionSpec {
  public final ConnectionSpec spec;
  public final String[] cipherSuites;
  public final String[] tlsVersions;

  public TlsConnectionSpec(ConnectionSpec spec) {
    this.spec = spec;
    List<CipherSuite> suites = spec.cipherSuites();
    List<TlsVersion> versions = spec.tlsVersions();
    this.cipherSuites = suites == null ? null : suites.stream().map(CipherSuite::javaName).toArray(String[]::new);
    this.tlsVersions = versions == null ? null : versions.stream().map(TlsVersion::javaName).toArray(String[]::new);
  }

  /** 套接字启用的版本和套件与本规格各有交集时可用（交给 OkHttp 判断）。 */
  public boolean isCompatible(SSLSocket socket) {
    return spec.isCompatible(socket);
  }

  @Override public String toString() {
    return spec.toString();
  }

  /** 以某个规格为底，改写版本和套件。 */
  public static final class Builder {
    public String[] cipherSuites;
    public String[] tlsVersions;

    public Builder(TlsConnectionSpec spec) {
      // Starts with the spec's own arrays, which are shared rather than copied.
      this.cipherSuites = spec.cipherSuites;
      this.tlsVersions = spec.tlsVersions;
    }

    /**
     * Stores a copy, so later edits to the caller's array don't reach the builder. A null array
     * throws here.
     */
    public Builder setCipherSuites(String[] cipherSuites) {
      this.cipherSuites = cipherSuites.clone();
      return this;
    }

    public Builder setTlsVersions(String[] tlsVersions) {
      this.tlsVersions = tlsVersions.clone();
      return this;
    }
  }
}
