package com.obvadex.optimize;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/** Verifies a host name against the subject alternative names of the peer certificate. */
public final class CertificateHostnameVerifier implements HostnameVerifier {
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

  /**
   * Returns all IP address and DNS subject alternative names of {@code certificate}, IP
   * addresses first.
   */
  public static List<String> getSubjectAltNames(X509Certificate certificate) {
    // Order matters: type 7 entries come first, then type 2, as the method comment states.
    List<String> ip = getSubjectAltNamesOfType(certificate, 7);
    List<String> dns = getSubjectAltNamesOfType(certificate, 2);
    List<String> result = new ArrayList<>(ip.size() + dns.size());
    result.addAll(ip);
    result.addAll(dns);
    return result;
  }

  @Override public boolean verify(String host, SSLSession session) {
    try {
      Certificate[] certificates = session.getPeerCertificates();
      // Only the first peer certificate is checked. If it is not an X509Certificate, the cast
      // throws and the exception is not caught here.
      return verifyHostname(host, (X509Certificate) certificates[0]);
    } catch (SSLException e) {
      // An unverified peer yields false instead of an exception.
      return false;
    }
  }

  /**
   * Returns a list containing all subject alternative names of {@code type}. See {@link
   * X509Certificate#getSubjectAlternativeNames} for a description of each entry's format.
   */
  public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();
    try {
      Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (Object subjectAltName : subjectAltNames) {
        List<?> entry = (List<?>) subjectAltName;
        // Malformed entries are skipped so one bad entry does not fail the whole lookup.
        if (entry == null || entry.size() < 2) continue;
        Integer altNameType = (Integer) entry.get(0);
        if (altNameType == null) continue;
        if (altNameType == type) {
          String altName = (String) entry.get(1);
          if (altName != null) {
            result.add(altName);
          }
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      // An unparseable extension counts as having no names, so verification returns false instead
      // of throwing.
      return Collections.emptyList();
    }
  }

  public boolean verifyHostname(String hostname, X509Certificate certificate) {
    // IP hosts never reach wildcard matching.
    if (NetUtils.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
      // IP addresses are compared against the IP address entries only
      List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
      for (int i = 0, size = ipAddresses.size(); i < size; i++) {
        // This compares the text only, so two different spellings of the same address do not
        // match.
        if (hostname.equalsIgnoreCase(ipAddresses.get(i))) {
          return true;
        }
      }
      return false;
    }

    // The host is lower-cased once here, while each pattern is lower-cased per entry. Locale.US
    // avoids locale-specific case rules such as the Turkish dotless i.
    hostname = hostname.toLowerCase(Locale.US);
    List<String> altNames = getSubjectAltNamesOfType(certificate, 2);
    for (int i = 0, size = altNames.size(); i < size; i++) {
      if (verifyHostname(hostname, altNames.get(i))) {
        return true;
      }
    }

    return false;
  }

  /**
   * Both arguments must be non-empty, must not start with a dot and must not end with two dots.
   * Otherwise there is no match.
   */
  private boolean verifyHostname(String hostname, String pattern) {
    // Basic sanity checks
    if ((hostname == null) || (hostname.length() == 0) || (hostname.startsWith("."))
        || (hostname.endsWith(".."))) {
      // Invalid domain name
      return false;
    }
    if ((pattern == null) || (pattern.length() == 0) || (pattern.startsWith("."))
        || (pattern.endsWith(".."))) {
      // Invalid pattern/domain name
      return false;
    }

    // Normalize hostname and pattern by turning them into absolute domain names if they are not
    // yet absolute.
    if (!hostname.endsWith(".")) {
      // The trailing dot makes "a.example.com" and "a.example.com." compare equal.
      hostname += '.';
    }
    if (!pattern.endsWith(".")) {
      pattern += '.';
    }

    pattern = pattern.toLowerCase(Locale.US);

    if (!pattern.contains("*")) {
      // Not a wildcard pattern -- hostname and pattern must match exactly.
      return hostname.equals(pattern);
    }
    // Wildcard pattern

    // WILDCARD PATTERN RULES:
    // 1. Asterisk (*) is only permitted in the left-most domain name label and must be the
    //    only character in that label (i.e., must match the whole left-most label).
    //    For example, *.example.com is permitted, while *a.example.com, a*.example.com,
    //    a*b.example.com, a*b*.example.com, etc. are not permitted.
    // 2. Asterisk (*) cannot match across domain name labels.
    //    For example, *.example.com matches test.example.com but does not match
    //    sub.test.example.com.
    // 3. Wildcard patterns for single-label domain names are not permitted.

    if ((!pattern.startsWith("*.")) || (pattern.indexOf('*', 1) != -1)) {
      // Asterisk (*) is only permitted in the left-most domain name label and must be the only
      // character in that label
      return false;
    }

    // Optimization: check whether hostname is too short to match the pattern. hostName must be at
    // least as long as the pattern because asterisk must match the whole left-most label and
    // hostname starts with a non-empty label. Thus, asterisk has to match one or more characters.
    if (hostname.length() < pattern.length()) {
      // hostname too short
      return false;
    }

    // Only "*." itself reaches here, because a bare "*" becomes "*." after normalization.
    if ("*.".equals(pattern)) {
      // Wildcard pattern for single-label domain name -- not permitted.
      return false;
    }

    // hostname must end with the region of pattern following the asterisk
    String suffix = pattern.substring(1);
    // The suffix is the pattern minus the asterisk, e.g. ".example.com.". The host
    // "a.example.com." (14 chars) ends with it, while "example.com." (12) was already rejected as
    // shorter than the 14-char pattern.
    if (!hostname.endsWith(suffix)) {
      // hostname does not end with the suffix
      return false;
    }

    // Check that asterisk did not match across domain name labels.
    int suffixStartIndexInHostname = hostname.length() - suffix.length();
    // This index equals the length of the label the asterisk matched. For "a.b.example.com." it is
    // 3, and the dot inside "a.b" rejects the match.
    if ((suffixStartIndexInHostname > 0)
        && (hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1)) {
      // Asterisk is matching across domain name labels -- not permitted.
      return false;
    }

    // hostname matches pattern
    return true;
  }
}
