package com.obvadex.optimize;

/** AdapterBinding 可绑定的反序列化器，即 {@link TreeDeserializer}。 */
public interface ValueDeserializer<T> extends TreeDeserializer<T> {
}
