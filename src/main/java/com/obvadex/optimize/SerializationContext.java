package com.obvadex.optimize;

/** Gson 的 JsonSerializationContext；TreeTypeAdapter 传给序列化器的上下文。 */
public interface SerializationContext {
}
