/*
 * Object factory whose construct() returns a new, empty LinkedHashMap on every call, so entries
 * keep the order in which they were put.
 */
package com.obvadex.optimize;

import java.util.LinkedHashMap;

/** 键不是 String 的 Map：LinkedHashMap。 */
public final class ComplexKeyMapFactory<T> implements ObjectFactory<T> {
  public ComplexKeyMapFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new LinkedHashMap<Object, Object>();
  }
}
