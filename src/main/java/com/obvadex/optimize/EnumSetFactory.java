/*
 * Builds an empty EnumSet for a declared type such as EnumSet<E>, because EnumSet.noneOf needs the
 * enum's class, which a raw class does not carry.
 */
package com.obvadex.optimize;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/** EnumSet：元素枚举类取自完整类型 EnumSet&lt;E&gt;。 */
public final class EnumSetFactory<T> implements ObjectFactory<T> {
  public final Type type;

  public EnumSetFactory(ConstructorConstructor constructors, Type type) {
    this.type = type;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override public T construct() {
    // A raw EnumSet with no type argument is not a ParameterizedType and falls through to the
    // exception.
    if (type instanceof ParameterizedType) {
      // Example: for EnumSet<Color> the first type argument is Color.class, so construct returns
      // an empty set of Color.
      Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
      // A wildcard or type-variable argument is not a Class, so it also ends in the exception.
      if (elementType instanceof Class) {
        return (T) EnumSet.noneOf((Class) elementType);
      }
    }
    throw new IllegalArgumentException("Invalid EnumSet type: " + type);
  }
}
