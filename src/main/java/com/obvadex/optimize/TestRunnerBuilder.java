package com.obvadex.optimize;

import org.junit.runners.model.RunnerBuilder;

/** JUnit 的 RunnerBuilder：为一个测试类给出运行器，不管的类返回 null。 */
public abstract class TestRunnerBuilder extends RunnerBuilder {
}
