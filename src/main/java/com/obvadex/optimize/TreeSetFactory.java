/*
 * Ignores the constructor table and returns a new natural-order TreeSet on each construct call, so
 * elements must be mutually comparable.
 */
package com.obvadex.optimize;

import java.util.TreeSet;

/** SortedSet 的默认实现：TreeSet。 */
public final class TreeSetFactory<T> implements ObjectFactory<T> {
  public TreeSetFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new TreeSet<Object>();
  }
}
