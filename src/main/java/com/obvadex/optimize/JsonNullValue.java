/*
 * Single shared JsonValue wrapping Gson's JsonNull; the private constructor keeps INSTANCE the
 * only one.
 */
package com.obvadex.optimize;

import com.google.gson.JsonNull;

/** Gson 的 JsonNull：JSON 的 null。 */
public final class JsonNullValue extends JsonValue {
  public static final JsonNullValue INSTANCE = new JsonNullValue();

  private JsonNullValue() {
    super(JsonNull.INSTANCE);
  }
}
