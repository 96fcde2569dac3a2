package core.json.type.util;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Gson 的 $Gson$Types：规范化类型、取原始类。 */
public final class TypeUtils {
  private TypeUtils() {
  }

  public static Type canonicalize(Type type) {
    return $Gson$Types.canonicalize(type);
  }

  public static Class<?> getRawType(Type type) {
    return $Gson$Types.getRawType(type);
  }
}
