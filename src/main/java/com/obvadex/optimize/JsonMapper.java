/*
 * Wraps a Gson instance and hands out JsonTypeAdapter views of Gson's own adapters.
 */
package com.obvadex.optimize;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Gson 本身：给出某类型的（下一个）适配器，交给 Gson 去做。 */
public class JsonMapper {
  public final Gson gson;

  public JsonMapper(Gson gson) {
    this.gson = gson;
  }

  /**
   * Gson 为该类型挑的适配器。skipPast 是已接手这个类型的本包工厂（可为 null）；它不在 Gson 的工厂里，
   * 所以 Gson 给出的自然是它之后的那个。
   */
  @SuppressWarnings("unchecked")
  public <T> JsonTypeAdapter<T> getDelegateAdapter(JsonTypeAdapterFactory skipPast, TypeDescriptor<T> type) {
    // Gson.getAdapter resolves the adapter for the type's reflective Type. JsonInput and
    // JsonOutput extend Gson's reader and writer, so they can be passed straight to it.
    final TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type.type));
    return new JsonTypeAdapter<T>() {
      @Override public T read(JsonInput in) {
        try {
          return adapter.read(in);
        } catch (IOException e) {
          // IOException becomes UncheckedIOException because JsonTypeAdapter's methods declare no
          // checked exceptions.
          throw new UncheckedIOException(e);
        }
      }

      @Override public void write(JsonOutput out, T value) {
        try {
          adapter.write(out, value);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    };
  }
}
