package com.obvadex.optimize;

import com.google.gson.Gson;

/** AdapterBindingFactory 对 {@link JsonMapper} 的叫法。 */
public class JsonEngine extends JsonMapper {
  public JsonEngine(Gson gson) {
    super(gson);
  }
}
