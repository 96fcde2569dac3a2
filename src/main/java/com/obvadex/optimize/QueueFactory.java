/*
 * Returns a new, empty ArrayDeque on each construct(), cast unchecked to T.
 */
package com.obvadex.optimize;

import java.util.ArrayDeque;

/** Queue 的默认实现：ArrayDeque。 */
public final class QueueFactory<T> implements ObjectFactory<T> {
  public QueueFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new ArrayDeque<Object>();
  }
}
