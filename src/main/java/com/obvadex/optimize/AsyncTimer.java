/*
 * Copies the timeout and deadline that IoTimeout holds onto an okio AsyncTimeout watchdog, so that
 * when an operation between enter() and exit() or finish() runs too long, timedOut() is called on
 * the watchdog thread.
 */
package com.obvadex.optimize;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * okio 的 AsyncTimeout：enter() 到 exit() 之间超时了，看门狗线程调用 {@link #timedOut()}。
 * 计时交给 okio 的 AsyncTimeout。
 */
public class AsyncTimer extends IoTimeout {
  /**
   * One watchdog is reused for every operation; its callback forwards to this object's timedOut().
   */
  private final okio.AsyncTimeout watchdog = new okio.AsyncTimeout() {
    @Override protected void timedOut() {
      AsyncTimer.this.timedOut();
    }
  };

  public void enter() {
    watchdog.timeout(timeoutNanos(), TimeUnit.NANOSECONDS);
    // The deadline is cleared when none is set, because a deadline from an earlier enter would
    // otherwise stay on the reused watchdog.
    if (hasDeadline()) {
      watchdog.deadlineNanoTime(deadlineNanoTime());
    } else {
      watchdog.clearDeadline();
    }
    watchdog.enter();
  }

  /** 超时已到（看门狗已触发）时返回 true。 */
  public boolean exit() {
    return watchdog.exit();
  }

  /** 结束一次受控操作；超时已到且 throwOnTimeout 时抛超时异常。 */
  public void finish(boolean throwOnTimeout) throws IOException {
    // exit() is evaluated first, so the watchdog is always exited even when throwOnTimeout is
    // false.
    if (exit() && throwOnTimeout) {
      throw newTimeoutException(null);
    }
  }

  public IOException newTimeoutException(IOException cause) {
    InterruptedIOException e = new InterruptedIOException("timeout");
    if (cause != null) {
      e.initCause(cause);
    }
    return e;
  }

  /** 超时到了，在看门狗线程上调用；子类在这里关掉被卡住的资源。 */
  protected void timedOut() {
  }
}
