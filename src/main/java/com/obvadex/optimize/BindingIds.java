package com.obvadex.optimize;

/**
 * Another name for {@link BR}; {@code all} is {@code BR._all}.
 */
public class BindingIds extends BR {
  public static final int all = _all;
}
