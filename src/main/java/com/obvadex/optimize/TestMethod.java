/*
 * Wraps one reflective method for JUnit. invoke hands the target to invokeExplosively, and that
 * target may be null when the method is static.
 */
package com.obvadex.optimize;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;

/** JUnit 的 FrameworkMethod：一个测试方法。 */
public class TestMethod extends FrameworkMethod {
  public TestMethod(Method method) {
    super(method);
  }

  /** 在 target 上调用；方法抛出的异常原样抛出（不包成 InvocationTargetException）。 */
  public Object invoke(Object target) throws Throwable {
    return invokeExplosively(target);
  }
}
