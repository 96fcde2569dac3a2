package com.obvadex.optimize;

/**
 * Data binding ids for the code outside the blind box module. The app has one id table, so these
 * are the blind box module's ids (com.obvadex.blindbox.BR), plus the names SignBean notifies, which
 * map to the ids of the properties its getters declare (getSign_body → sign_body, ...).
 */
public class BR extends com.obvadex.blindbox.BR {
  public static final int isDoubled = is_doubled;

  public static final int isSign = is_sign;

  public static final int signBody = sign_body;

  public static final int signTitle = sign_title;
}
