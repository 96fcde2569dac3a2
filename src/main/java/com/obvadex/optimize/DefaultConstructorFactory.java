/*
 * Builds instances by calling a stored no-argument constructor through reflection, and turns
 * reflective failures into unchecked exceptions that name the constructor.
 */
package com.obvadex.optimize;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** 用无参构造器造对象。 */
public final class DefaultConstructorFactory<T> implements ObjectFactory<T> {
  public final Constructor<? super T> constructor;

  public DefaultConstructorFactory(ConstructorConstructor constructors, Constructor<? super T> constructor) {
    this.constructor = constructor;
  }

  @SuppressWarnings("unchecked")
  @Override public T construct() {
    try {
      // The constructor must be accessible and take no parameters; otherwise newInstance fails and
      // the exception is caught below.
      return (T) constructor.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
    } catch (InvocationTargetException e) {
      // Unwraps the exception that the constructor body itself threw, so the cause shown is the
      // real error and not the reflective wrapper.
      throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
    }
  }
}
