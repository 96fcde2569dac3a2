/*
 * Resolves a factory that creates instances of a requested type. The lookup follows a fixed order:
 * a registered InstanceFactory keyed by the full type, then one keyed by the raw class, then the
 * class's no-arg constructor, then a built-in collection or map factory chosen by interface, and
 * finally FallbackObjectFactory. The first match wins. get only selects the factory; objects are
 * created later when construct is called.
 */
package com.obvadex.optimize;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

/**
 * Returns a function that can construct an instance of a requested type.
 */
public final class ConstructorConstructor {
  /**
   * Keys may be generic types or raw classes, and get looks up both.
   */
  public final Map<Type, InstanceFactory<?>> instanceCreators;
  public final AccessHelper accessor = AccessHelper.getInstance();

  public ConstructorConstructor(Map<Type, InstanceFactory<?>> instanceCreators) {
    this.instanceCreators = instanceCreators;
  }

  public <T> ObjectFactory<T> get(TypeDescriptor<T> typeToken) {
    final Type type = typeToken.type;
    Class<? super T> rawType = typeToken.rawType;

    // first try an instance creator

    @SuppressWarnings("unchecked") // types must agree
    final InstanceFactory<T> typeCreator = (InstanceFactory<T>) instanceCreators.get(type);
    // An exact generic match wins, so a creator registered for List<String> is used before one
    // registered for List.
    if (typeCreator != null) {
      return new ObjectFactory<T>() {
        @Override public T construct() {
          return typeCreator.createInstance(type);
        }
      };
    }

    @SuppressWarnings("unchecked") // types must agree
    final InstanceFactory<T> rawTypeCreator =
        (InstanceFactory<T>) instanceCreators.get(rawType);
    // The raw-type creator still receives the full generic type.
    if (rawTypeCreator != null) {
      return new ObjectFactory<T>() {
        @Override public T construct() {
          return rawTypeCreator.createInstance(type);
        }
      };
    }

    // A declared no-arg constructor at any visibility is used before the collection cases, so a
    // concrete collection class with such a constructor is built through it.
    ObjectFactory<T> defaultConstructor = newDefaultConstructor(rawType);
    if (defaultConstructor != null) {
      return defaultConstructor;
    }

    ObjectFactory<T> defaultImplementation = newDefaultImplementationConstructor(type, rawType);
    if (defaultImplementation != null) {
      return defaultImplementation;
    }

    return newUnsafeAllocator(type, rawType);
  }

  private <T> ObjectFactory<T> newDefaultConstructor(Class<? super T> rawType) {
    try {
      // getDeclaredConstructor also finds private constructors, which is why access is granted
      // below; interfaces throw NoSuchMethodException here.
      final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
      if (!constructor.isAccessible()) {
        accessor.makeAccessible(constructor);
      }
      return new DefaultConstructorFactory(this, constructor);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Constructors for common interface types like Map and List and their subtypes.
   */
  private <T> ObjectFactory<T> newDefaultImplementationConstructor(
      final Type type, Class<? super T> rawType) {
    // Subtypes are tested before their supertypes: SortedSet and EnumSet come before Set, because
    // both also pass the Set test.
    if (Collection.class.isAssignableFrom(rawType)) {
      if (SortedSet.class.isAssignableFrom(rawType)) {
        return new TreeSetFactory(this);
      } else if (EnumSet.class.isAssignableFrom(rawType)) {
        return new EnumSetFactory(this, type);
      } else if (Set.class.isAssignableFrom(rawType)) {
        return new SetFactory(this);
      } else if (Queue.class.isAssignableFrom(rawType)) {
        return new QueueFactory(this);
      } else {
        return new CollectionFactory(this);
      }
    }

    if (Map.class.isAssignableFrom(rawType)) {
      // Tested first because a ConcurrentNavigableMap is also a ConcurrentMap and a SortedMap.
      if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
        return new ConcurrentNavigableMapFactory(this);
      } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
        return new ConcurrentMapFactory(this);
      } else if (SortedMap.class.isAssignableFrom(rawType)) {
        return new SortedMapFactory(this);
      } else if (type instanceof ParameterizedType
          && !String.class.isAssignableFrom($Gson$Types.getRawType($Gson$Types.canonicalize(
              $Gson$Preconditions.checkNotNull(((ParameterizedType) type).getActualTypeArguments()[0]))))) {
        // map whose key type is not a String
        return new ComplexKeyMapFactory(this);
      } else {
        // Handles a raw Map or a map whose first type argument is String or a subtype. For
        // example, Map<String, Foo> lands here, while Map<Integer, Foo> took the complex-key
        // branch above.
        return new MapFactory(this);
      }
    }

    // A type that is neither a Collection nor a Map returns null, and get falls through to the
    // last-resort factory.
    return null;
  }

  /**
   * Last resort for every type that no earlier step matched; it receives both the raw class and
   * the full type.
   */
  private <T> ObjectFactory<T> newUnsafeAllocator(final Type type, final Class<? super T> rawType) {
    return new FallbackObjectFactory(this, rawType, type);
  }

  @Override
  public String toString() {
    return instanceCreators.toString();
  }
}
