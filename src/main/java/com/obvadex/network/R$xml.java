/*
 * Holds the integer resource ID of the network_security_config XML resource.
 */
package com.obvadex.network;

public final class R$xml {
  public static final int network_security_config=0x7f110008;
}
