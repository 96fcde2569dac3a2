package com.obvadex.optimize;

/** OkHttp 的 Util.format：按 Locale.US 格式化。 */
public final class TextFormatter {
  private TextFormatter() {
  }

  public static String format(String format, Object... args) {
    return okhttp3.internal.Util.format(format, args);
  }
}
