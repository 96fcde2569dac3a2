/*
 * Singleton that turns off Java access checks on a constructor, field or method.
 */
package com.obvadex.optimize;

import java.lang.reflect.AccessibleObject;

/** Gson 的 ReflectionAccessor：让私有构造器、字段可用。 */
public final class AccessHelper {
  private static final AccessHelper INSTANCE = new AccessHelper();

  public static AccessHelper getInstance() {
    return INSTANCE;
  }

  public void makeAccessible(AccessibleObject object) {
    // After this call, reflection can read, write or call the private member.
    object.setAccessible(true);
  }
}
