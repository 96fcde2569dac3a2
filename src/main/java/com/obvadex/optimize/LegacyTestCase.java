package com.obvadex.optimize;

import junit.framework.TestCase;

/** JUnit 3.8 风格的测试基类（junit.framework.TestCase）。 */
public abstract class LegacyTestCase extends TestCase {
}
