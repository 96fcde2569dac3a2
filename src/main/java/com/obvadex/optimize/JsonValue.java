/*
 * Wraps one Gson JsonElement; toString yields the element's JSON text.
 */
package com.obvadex.optimize;

import com.google.gson.JsonElement;

/** Gson 的 JsonElement：一棵 JSON 树。 */
public class JsonValue {
  public final JsonElement element;

  public JsonValue(JsonElement element) {
    this.element = element;
  }

  @Override public String toString() {
    return element.toString();
  }
}
