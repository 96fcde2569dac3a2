/*
 * Holds the integer resource ID of this package's app_name string.
 */
package com.obvadex.network;

public final class R$string {
  public static final int app_name=0x7f0e001d;
}
