package com.obvadex.optimize;

import org.junit.internal.runners.JUnit38ClassRunner;

/**
 * A runner builder that returns a {@link JUnit38ClassRunner} for classes extending
 * {@link LegacyTestCase}, and null for any other class.
 */
public class JUnit38RunnerBuilder extends TestRunnerBuilder {

    @Override
    public org.junit.runner.Runner runnerForClass(Class<?> testClass) throws Throwable {
        if(isPre4Test(testClass)) {
            return new JUnit38ClassRunner(testClass);
        }
        // Null tells the caller this builder does not handle the class, so another builder can be
        // tried.
        return null;
    }

    /**
     * Returns <code>true</code> if the test extends {@link LegacyTestCase}
     */
    public boolean isPre4Test(Class<?> testClass) {
        // Indirect subclasses also qualify, because isAssignableFrom accepts any descendant.
        return LegacyTestCase.class.isAssignableFrom(testClass);
    }
}
