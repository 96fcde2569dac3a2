/*
 * Wraps Gson's stream parser so callers get a JsonValue, with every null outcome mapped to one
 * shared instance.
 */
package app.json.internal.util;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.obvadex.optimize.JsonInput;
import com.obvadex.optimize.JsonNullValue;
import com.obvadex.optimize.JsonValue;

/** Gson 的 Streams.parse。 */
public final class JsonStreams {
  private JsonStreams() {
  }

  /** 读出下一个 JSON 值；JSON null 或空文档得到 {@link JsonNullValue#INSTANCE}。 */
  public static JsonValue parse(JsonInput in) {
    JsonElement element = Streams.parse(in);
    // Any other element, whether primitive, array or object, is wrapped in a new JsonValue.
    return element.isJsonNull() ? JsonNullValue.INSTANCE : new JsonValue(element);
  }
}
