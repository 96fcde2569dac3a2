package com.obvadex.optimize;

public class InvokeMethodStatement extends TestStatement {

    public final TestMethod method;
    public final Object target;

    public InvokeMethodStatement(TestMethod method, Object target) {
        this.method = method;
        this.target = target;
    }

    /**
     * Whatever method.invoke throws propagates to the caller of evaluate.
     */
    @Override
    public void evaluate() throws Throwable {
        method.invoke(target);
    }

}
