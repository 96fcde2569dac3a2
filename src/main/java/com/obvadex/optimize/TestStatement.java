package com.obvadex.optimize;

import org.junit.runners.model.Statement;

/** JUnit 的 Statement：一步测试动作。 */
public abstract class TestStatement extends Statement {
}
