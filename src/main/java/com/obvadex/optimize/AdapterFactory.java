package com.obvadex.optimize;

/** TreeTypeAdapter 对 {@link JsonTypeAdapterFactory} 的叫法（skipPast）。 */
public interface AdapterFactory extends JsonTypeAdapterFactory {
}
