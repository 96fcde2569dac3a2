/*
 * Object factory whose construct() returns a new, empty ConcurrentSkipListMap, which sorts keys by
 * natural order, so the keys must be mutually comparable.
 */
package com.obvadex.optimize;

import java.util.concurrent.ConcurrentSkipListMap;

/** ConcurrentNavigableMap 的默认实现：ConcurrentSkipListMap。 */
public final class ConcurrentNavigableMapFactory<T> implements ObjectFactory<T> {
  public ConcurrentNavigableMapFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new ConcurrentSkipListMap<Object, Object>();
  }
}
