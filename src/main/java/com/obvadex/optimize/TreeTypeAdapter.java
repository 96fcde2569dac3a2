/*
 * Converts values through a tree serializer and deserializer when they are set. When one is
 * missing, that direction goes to a delegate adapter, which the mapper looks up once past skipPast
 * and then caches. A JSON null and a Java null bypass the tree converters in both directions.
 */
package com.obvadex.optimize;

import app.json.internal.util.JsonStreams;

public final class TreeTypeAdapter<T> extends JsonTypeAdapter<T> {
  public final TreeSerializer<T> serializer;
  public final TreeDeserializer<T> deserializer;
  public final JsonMapper gson;
  public final TypeDescriptor<T> typeToken;
  public final AdapterFactory skipPast;
  public final TypeAdapterContext context = new TypeAdapterContext();

  /**
   * Lazily created adapter, used when no serializer or deserializer is set.
   */
  public JsonTypeAdapter<T> delegate;

  public TreeTypeAdapter(TreeSerializer<T> serializer, TreeDeserializer<T> deserializer,
      JsonMapper gson, TypeDescriptor<T> typeToken, AdapterFactory skipPast) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.skipPast = skipPast;
  }

  /**
   * Parses the whole value into a tree first; a JSON null returns null without calling the
   * deserializer.
   */
  @Override public T read(JsonInput in)  {
    if (deserializer == null) {
      return delegate().read(in);
    }

    JsonValue value = JsonStreams.parse(in);
    if (value == null) {
      throw null;
    }
    if (value instanceof JsonNullValue) {
      return null;
    }
    return deserializer.deserialize(value, typeToken.type, context);
  }

  /**
   * A null value is written as JSON null without calling the serializer; otherwise the serialized
   * tree is written through JsonAdapters.JSON_VALUE.
   */
  @Override public void write(JsonOutput out, T value)  {
    if (serializer == null) {
      delegate().write(out, value);
    } else if (value == null) {
      out.nullValue();
    } else {
      JsonValue tree = serializer.serialize(value, typeToken.type, context);
      JsonAdapters.JSON_VALUE.write(out, tree);
    }
  }

  /**
   * The first call fetches the adapter from the mapper, skipping past skipPast, and stores it;
   * later calls reuse the stored adapter.
   */
  private JsonTypeAdapter<T> delegate() {
    JsonTypeAdapter<T> current = delegate;
    return current != null
        ? current
        : (delegate = gson.getDelegateAdapter(skipPast, typeToken));
  }

  public final class TypeAdapterContext implements SerializationContext, DeserializationContext {

  }
}
