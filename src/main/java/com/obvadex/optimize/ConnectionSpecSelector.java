/*
 * Picks a TLS configuration for a socket from an ordered list and applies it. Each call to
 * configureSecureSocket starts at nextModeIndex, takes the first spec the socket is compatible
 * with, and moves the index past it, so a retry on a new socket moves on to later specs. The
 * selector also records in isFallbackPossible whether any compatible spec remains after the chosen
 * one. The isFallback flag is only read here; when it is set, the fallback SCSV is added to the
 * cipher suites.
 */
package com.obvadex.optimize;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Handles SSL connection configuration fallbacks when establishing a TLS connection.
 */
public final class ConnectionSpecSelector {
  /**
   * Ordered by preference; each call searches it from nextModeIndex onward.
   */
  public final List<TlsConnectionSpec> connectionSpecs;
  /**
   * Index of the first spec the next call may use; it starts at 0. Example: with specs [A, B, C],
   * where A is incompatible and B is compatible, the first call picks B and sets this to 2, so the
   * next call only considers C.
   */
  public int nextModeIndex;
  public boolean isFallback;
  public boolean isFallbackPossible;

  public ConnectionSpecSelector(List<TlsConnectionSpec> connectionSpecs) {
    this.nextModeIndex = 0;
    this.connectionSpecs = connectionSpecs;
  }

  /**
   * Configures the supplied {@link SSLSocket} using the first compatible
   * {@link TlsConnectionSpec}. Returns the chosen spec.
   */
  public TlsConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
    TlsConnectionSpec tlsConfiguration = null;
    for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
      TlsConnectionSpec connectionSpec = connectionSpecs.get(i);
      if (connectionSpec.isCompatible(sslSocket)) {
        tlsConfiguration = connectionSpec;
        nextModeIndex = i + 1;
        break;
      }
    }

    // Reached when the list is empty or no remaining spec is compatible; the message lists the
    // fallback flag, the specs and the socket's enabled protocols.
    if (tlsConfiguration == null) {
      throw new UnknownServiceException(
          "Unable to find acceptable protocols. isFallback=" + isFallback
              + ", modes=" + connectionSpecs
              + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    // Runs after nextModeIndex has advanced, so it only checks specs after the chosen one.
    isFallbackPossible = isFallbackPossible(sslSocket);

    if (InternalAccess.instance == null) {
      throw null;
    }

    // Restrict the socket's enabled cipher suites and protocols to those of the chosen spec.
    String[] cipherSuites = tlsConfiguration.cipherSuites != null
        ? NetUtil.intersect(CipherSuiteInfo.ORDER_BY_NAME, sslSocket.getEnabledCipherSuites(),
            tlsConfiguration.cipherSuites)
        : sslSocket.getEnabledCipherSuites();
    // A null list in the spec leaves the socket's currently enabled set as it is.
    String[] tlsVersions = tlsConfiguration.tlsVersions != null
        ? NetUtil.intersect(NetUtil.NATURAL_ORDER, sslSocket.getEnabledProtocols(),
            tlsConfiguration.tlsVersions)
        : sslSocket.getEnabledProtocols();

    // On a fallback attempt, append the fallback SCSV when the socket supports it.
    String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
    // Searched among the supported suites, not the enabled ones, so the SCSV can be added even
    // when it is not enabled; -1 means the socket lacks it.
    int fallbackScsvIndex = NetUtil.indexOf(
        CipherSuiteInfo.ORDER_BY_NAME, supportedCipherSuites, "TLS_FALLBACK_SCSV");
    if (isFallback && fallbackScsvIndex != -1) {
      String fallbackScsv = supportedCipherSuites[fallbackScsvIndex];
      // Copies into an array one slot longer and puts the SCSV last, e.g. 3 suites become 4.
      String[] withFallback = new String[cipherSuites.length + 1];
      System.arraycopy(cipherSuites, 0, withFallback, 0, cipherSuites.length);
      withFallback[withFallback.length - 1] = fallbackScsv;
      cipherSuites = withFallback;
    }

    TlsConnectionSpec.Builder builder = new TlsConnectionSpec.Builder(tlsConfiguration);
    builder.setCipherSuites(cipherSuites);
    builder.setTlsVersions(tlsVersions);
    String[] enabledCipherSuites = builder.cipherSuites;
    String[] enabledProtocols = builder.tlsVersions;
    // Each null array from the builder leaves that socket setting unchanged.
    if (enabledProtocols != null) {
      sslSocket.setEnabledProtocols(enabledProtocols);
    }
    if (enabledCipherSuites != null) {
      sslSocket.setEnabledCipherSuites(enabledCipherSuites);
    }

    // Returns the spec as chosen from the list, not the narrowed builder copy applied to the
    // socket.
    return tlsConfiguration;
  }

  /**
   * True if any spec from nextModeIndex to the end is compatible with the socket.
   */
  private boolean isFallbackPossible(SSLSocket socket) {
    for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
      if (connectionSpecs.get(i).isCompatible(socket)) {
        return true;
      }
    }
    return false;
  }
}
