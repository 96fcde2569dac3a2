package com.obvadex.optimize;

import app.json.internal.util.Modifier;

import java.lang.reflect.Field;

public final class FieldAccessor {

  /**
   * The field is only passed to Modifier.checkNotNull; it is not stored.
   */
  public FieldAccessor(Field field) {
    Modifier.checkNotNull(field);
  }

}
