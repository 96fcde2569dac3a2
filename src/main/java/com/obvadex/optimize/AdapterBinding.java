/*
 * Runtime-visible marker for a type or field that names the class whose instance handles its JSON
 * conversion.
 */
package com.obvadex.optimize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface AdapterBinding {
  Class<?> value();

  // When true, the built adapter is wrapped so that nulls are handled around it.
  boolean nullSafe() default true;
}
