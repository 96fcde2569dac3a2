package com.obvadex.optimize;

import java.lang.reflect.Type;

/** Gson 的 JsonSerializer：把值写成 JSON 树。 */
public interface TreeSerializer<T> {
  JsonValue serialize(T src, Type typeOfSrc, SerializationContext context);
}
