/*
 * Ignores its ConstructorConstructor and returns a new empty LinkedHashSet, which keeps insertion
 * order, on every construct call.
 */
package com.obvadex.optimize;

import java.util.LinkedHashSet;

/** Set 的默认实现：LinkedHashSet。 */
public final class SetFactory<T> implements ObjectFactory<T> {
  public SetFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new LinkedHashSet<Object>();
  }
}
