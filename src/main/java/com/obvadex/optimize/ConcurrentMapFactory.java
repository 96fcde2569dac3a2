/*
 * Object factory whose construct() returns a new, empty ConcurrentHashMap cast to T; that map
 * rejects null keys and null values.
 */
package com.obvadex.optimize;

import java.util.concurrent.ConcurrentHashMap;

/** ConcurrentMap 的默认实现：ConcurrentHashMap。 */
public final class ConcurrentMapFactory<T> implements ObjectFactory<T> {
  public ConcurrentMapFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new ConcurrentHashMap<Object, Object>();
  }
}
