/*
 * Gson's JsonWriter, writing to the given Writer.
 */
package com.obvadex.optimize;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/** Gson 的 JsonWriter；nullValue() 不抛受检异常。 */
public class JsonOutput extends JsonWriter {
  public JsonOutput(Writer out) {
    super(out);
  }

  /**
   * Returns JsonOutput so calls chain on this type, and rethrows the writer's IOException
   * unchecked.
   */
  @Override public JsonOutput nullValue() {
    try {
      super.nullValue();
      return this;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
