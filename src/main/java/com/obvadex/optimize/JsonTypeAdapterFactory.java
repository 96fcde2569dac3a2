package com.obvadex.optimize;

/** Gson 的 TypeAdapterFactory：为给定类型造一个适配器，不管的类型返回 null。 */
public interface JsonTypeAdapterFactory {
  <T> JsonTypeAdapter<T> create(JsonEngine gson, TypeDescriptor<T> type);
}
