package com.obvadex.optimize;

import java.util.Comparator;
import java.util.regex.Pattern;

/** OkHttp 的 okhttp3.internal.Util 里本包用到的几样，交给 OkHttp 去做。 */
public class NetUtil {
  public static final Comparator<String> NATURAL_ORDER = okhttp3.internal.Util.NATURAL_ORDER;

  /** 看起来像 IPv4 或 IPv6 地址的主机名。 */
  public static final Pattern IP_ADDRESS_PATTERN =
      Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

  protected NetUtil() {
  }

  /** first 中也在 second 里的元素，保持 first 的顺序。 */
  public static String[] intersect(Comparator<? super String> comparator, String[] first, String[] second) {
    return okhttp3.internal.Util.intersect(comparator, first, second);
  }

  public static int indexOf(Comparator<String> comparator, String[] array, String value) {
    return okhttp3.internal.Util.indexOf(comparator, array, value);
  }
}
