package com.obvadex.optimize;

public class InvokeMethodStatement extends TestStatement {

    public final TestMethod method;
    public final Object target;

    public InvokeMethodStatement(TestMethod m, Object t) {
        method = m;
        target = t;
    }

    /**
     * Whatever method.invoke throws propagates to the caller of evaluate.
     */
    @Override
    public void evaluate() throws Throwable {
        method.invoke(target);
    }

}
