package com.obvadex.optimize;

import com.google.gson.internal.$Gson$Preconditions;

import java.lang.reflect.Field;

public final class FieldAccessor {

  /**
   * The field is only passed to $Gson$Preconditions.checkNotNull; it is not stored.
   */
  public FieldAccessor(Field field) {
    $Gson$Preconditions.checkNotNull(field);
  }

}
