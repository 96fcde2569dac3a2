package com.obvadex.optimize;

import java.lang.reflect.Type;

/** Gson 的 JsonDeserializer：从 JSON 树读出值。 */
public interface TreeDeserializer<T> {
  T deserialize(JsonValue json, Type typeOfT, DeserializationContext context);
}
