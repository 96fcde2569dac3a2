/*
 * Object factory whose construct() returns a new, empty ArrayList on every call, cast to T without
 * a check.
 */
package com.obvadex.optimize;

import java.util.ArrayList;

/** 其余 Collection 的默认实现：ArrayList。 */
public final class CollectionFactory<T> implements ObjectFactory<T> {
  public CollectionFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new ArrayList<Object>();
  }
}
