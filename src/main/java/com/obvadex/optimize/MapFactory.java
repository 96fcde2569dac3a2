package com.obvadex.optimize;

import com.google.gson.internal.LinkedTreeMap;

/** 键为 String 的 Map（或原始 Map）：Gson 的 LinkedTreeMap。 */
public final class MapFactory<T> implements ObjectFactory<T> {
  public MapFactory(ConstructorConstructor constructors) {
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    return (T) new LinkedTreeMap<String, Object>();
  }
}
