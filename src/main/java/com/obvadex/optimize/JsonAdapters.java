/*
 * Provides a JSON_VALUE adapter. It reads a JsonValue tree from JsonInput through
 * JsonStreams.parse and writes the wrapped element back out.
 */
package com.obvadex.optimize;

import app.json.internal.util.JsonStreams;

import com.google.gson.internal.Streams;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Gson 的 TypeAdapters：JSON_VALUE 读写 JSON 树。 */
public final class JsonAdapters {
  public static final JsonTypeAdapter<JsonValue> JSON_VALUE = new JsonTypeAdapter<JsonValue>() {
    @Override public JsonValue read(JsonInput in) {
      return JsonStreams.parse(in);
    }

    @Override public void write(JsonOutput out, JsonValue value) {
      try {
        Streams.write(value.element, out);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  };

  private JsonAdapters() {
  }
}
