/*
 * Wraps another adapter so that JSON null reads as Java null and Java null writes as JSON null.
 * read peeks first and consumes a null token itself, so delegate only ever sees non-null values.
 */
package com.obvadex.optimize;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Gson 的 TypeAdapter.nullSafe()：JSON null 与 Java null 互换，其余交给被包的适配器。 */
public final class NullSafeTypeAdapter<T> extends JsonTypeAdapter<T> {
  public final JsonTypeAdapter<T> delegate;

  public NullSafeTypeAdapter(JsonTypeAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override public T read(JsonInput in) {
    try {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
    } catch (IOException e) {
      // peek and nextNull throw the checked IOException, which read cannot declare, so it is
      // rethrown unchecked.
      throw new UncheckedIOException(e);
    }
    return delegate.read(in);
  }

  @Override public void write(JsonOutput out, T value) {
    if (value == null) {
      out.nullValue();
    } else {
      delegate.write(out, value);
    }
  }
}
