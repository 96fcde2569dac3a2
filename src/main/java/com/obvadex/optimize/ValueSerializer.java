package com.obvadex.optimize;

/** AdapterBinding 可绑定的序列化器，即 {@link TreeSerializer}。 */
public interface ValueSerializer<T> extends TreeSerializer<T> {
}
