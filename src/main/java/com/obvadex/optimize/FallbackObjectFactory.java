/*
 * Last-resort object factory that creates an instance of rawType without running any constructor.
 * It relies on Gson's UnsafeAllocator, which is chosen once per factory. Any failure is rethrown
 * as a RuntimeException that names the full type and suggests registering an InstanceCreator.
 */
package com.obvadex.optimize;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

/** 最后一招：不经构造器分配实例（Gson 的 UnsafeAllocator）。 */
public final class FallbackObjectFactory<T> implements ObjectFactory<T> {
  /**
   * Created once when the factory is made, so each construct call reuses the same allocator.
   */
  private final UnsafeAllocator allocator = UnsafeAllocator.create();
  public final Class<?> rawType;
  public final Type type;

  public FallbackObjectFactory(ConstructorConstructor constructors, Class<?> rawType, Type type) {
    this.rawType = rawType;
    this.type = type;
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    try {
      // No constructor or field initializer runs, so fields keep their JVM defaults: 0, false or
      // null.
      return (T) allocator.newInstance(rawType);
    } catch (Exception e) {
      // Covers any allocation failure, e.g. for an interface or an abstract class.
      throw new RuntimeException("Unable to invoke no-args constructor for " + type + ". Registering"
          + " an InstanceCreator with Gson for this type may fix this problem.", e);
    }
  }
}
