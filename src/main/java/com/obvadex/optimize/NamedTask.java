package com.obvadex.optimize;

/** NamedCallRunnable 对 {@link NamedRunnable} 的叫法。 */
public abstract class NamedTask extends NamedRunnable {
  public NamedTask(String format, Object... args) {
    super(format, args);
  }
}
