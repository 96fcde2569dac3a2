package com.obvadex.optimize;

/** Gson 的 JsonDeserializationContext；TreeTypeAdapter 传给反序列化器的上下文。 */
public interface DeserializationContext {
}
