/*
 * Runtime retention lets bind(obj) find the annotation by reflection; it is seen only on public
 * methods, since bind scans getMethods.
 */
package com.dn.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法路由：{@code ARouteHelper.bind(obj)} 以 value 登记该方法，{@code ARouteHelper.build(value).invoke(..)} 调用它。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DNMethodRoute {
    String value();
}
