/*
 * Resolves a type once through Gson's TypeToken and keeps its canonical form and raw class. The
 * raw-class cast is unchecked, so T itself is never verified.
 */
package com.obvadex.optimize;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Gson 的 TypeToken：规范化后的类型和它的原始类。 */
public class TypeDescriptor<T> {
  public final Type type;
  public final Class<? super T> rawType;

  @SuppressWarnings("unchecked")
  public TypeDescriptor(Type type) {
    TypeToken<?> token = TypeToken.get(type);
    this.type = token.getType();
    this.rawType = (Class<? super T>) token.getRawType();
  }
}
