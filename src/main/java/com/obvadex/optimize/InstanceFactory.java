/*
 * Builds a new instance of T for the reflective Type it is asked for.
 */
package com.obvadex.optimize;

import java.lang.reflect.Type;

/** Gson 的 InstanceCreator：为某类型造实例。 */
public interface InstanceFactory<T> {
  T createInstance(Type type);
}
