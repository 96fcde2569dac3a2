package com.obvadex.optimize;

/** Gson 的 TypeAdapter：把 T 读出 JSON 流、写入 JSON 流。 */
public abstract class JsonTypeAdapter<T> {
  public abstract T read(JsonInput in);

  public abstract void write(JsonOutput out, T value);
}
