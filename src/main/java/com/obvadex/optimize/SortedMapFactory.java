/*
 * Ignores its ConstructorConstructor and returns a new empty TreeMap with natural ordering, so
 * keys must be Comparable.
 */
package com.obvadex.optimize;

import java.util.TreeMap;

/** SortedMap 的默认实现：TreeMap。 */
public final class SortedMapFactory<T> implements ObjectFactory<T> {
  public SortedMapFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new TreeMap<Object, Object>();
  }
}
