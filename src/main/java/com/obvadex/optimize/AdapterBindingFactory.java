/*
 * Builds a JSON adapter for a type whose raw class carries AdapterBinding. The named class is
 * instantiated through the shared ConstructorConstructor and then used in one of three ways:
 * directly as an adapter, as a factory asked for one, or wrapped in a TreeTypeAdapter when it is a
 * serializer, a deserializer or both. Types without the annotation get null, which leaves the type
 * to other factories.
 */
package com.obvadex.optimize;

public final class AdapterBindingFactory implements JsonTypeAdapterFactory {

  public final ConstructorConstructor constructors;

  public AdapterBindingFactory(ConstructorConstructor constructors) {
    this.constructors = constructors;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> JsonTypeAdapter<T> create(JsonEngine gson, TypeDescriptor<T> type) {
    // Only the raw class is inspected, so type arguments never affect whether a binding applies.
    AdapterBinding annotation = type.rawType.getAnnotation(AdapterBinding.class);
    if (annotation == null) {
      return null;
    }

    return (JsonTypeAdapter<T>) createAdapter(constructors, gson, type, annotation);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public JsonTypeAdapter<?> createAdapter(
          ConstructorConstructor constructors, JsonEngine gson, TypeDescriptor<?> type,
          AdapterBinding annotation) {
    Class<?> value = annotation.value();

    JsonTypeAdapter<?> adapter;

    Object instance = constructors.get(new TypeDescriptor<>(value)).construct();
    if (instance instanceof JsonTypeAdapter) {
      adapter = (JsonTypeAdapter<?>) instance;
    } else if (instance instanceof JsonTypeAdapterFactory) {
      // A nested factory may return null; that null skips the null-safe wrapping below and is
      // returned as is.
      adapter = ((JsonTypeAdapterFactory) instance).create(gson, type);
    } else {
      boolean isSerializer = instance instanceof ValueSerializer;
      // Any instance that is none of the four supported kinds is rejected here, before a tree
      // adapter is built.
      if (!isSerializer && !(instance instanceof ValueDeserializer)) {
        throw new IllegalArgumentException("Invalid attempt to bind an instance of "
            + instance.getClass().getName() + " as a @JsonAdapter for "
                + com.google.gson.internal.$Gson$Types.typeToString(type.type) + ". @JsonAdapter value must"
            + " be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
      }
      // An instance that implements both interfaces fills both slots; one that implements only one
      // leaves the other slot null.
      ValueSerializer<?> serializer = isSerializer
          ? (ValueSerializer<?>) instance
          : null;
      ValueDeserializer<?> deserializer = instance instanceof ValueDeserializer
          ? (ValueDeserializer<?>) instance
          : null;
      adapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
    }

    // With the default nullSafe of true, a non-null adapter is wrapped in NullSafeTypeAdapter; a
    // null adapter is always returned unwrapped.
    return adapter != null && annotation.nullSafe()
        ? new NullSafeTypeAdapter(adapter)
        : adapter;
  }
}
