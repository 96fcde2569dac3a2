package shaded.json.core.internal;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Gson 的 $Gson$Types.typeToString：类型的可读名。 */
public final class TypeNames {
  private TypeNames() {
  }

  public static String typeToString(Type type) {
    return $Gson$Types.typeToString(type);
  }
}
