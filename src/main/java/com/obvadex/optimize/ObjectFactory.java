package com.obvadex.optimize;

/** Gson 的 ObjectConstructor：每次调用造一个新对象。 */
public interface ObjectFactory<T> {
  T construct();
}
