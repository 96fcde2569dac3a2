/*
 * Gson's JsonReader under this package's name, reading from the given Reader.
 */
package com.obvadex.optimize;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/** Gson 的 JsonReader。 */
public class JsonInput extends JsonReader {
  public JsonInput(Reader in) {
    super(in);
  }
}
