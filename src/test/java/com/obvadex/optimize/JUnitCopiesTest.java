/*
 * Tests this package's JUnit and Hamcrest counterparts through real JUnit objects.
 * InvokeMethodStatement invokes a reflected method, JUnit38RunnerBuilder picks a legacy runner for
 * a class that extends LegacyTestCase, and NegatedMatcher wraps a matcher for both matching and
 * description.
 */
package com.obvadex.optimize;

import static org.junit.Assert.*;

import org.hamcrest.StringDescription;
import org.junit.Test;
import org.junit.internal.runners.JUnit38ClassRunner;
import org.junit.runner.Result;
import org.junit.runner.Runner;
import org.junit.runner.notification.RunNotifier;

public class JUnitCopiesTest {

    /**
     * testPasses passes and testFails fails, which gives two runs with one failure below.
     */
    public static class OldStyle extends LegacyTestCase {
        public void testPasses() {
        }

        public void testFails() {
            fail("no");
        }
    }

    public static class Target {
        public void boom() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void statementRethrowsWhatTheMethodThrows() throws Exception {
        InvokeMethodStatement statement = new InvokeMethodStatement(new TestMethod(Target.class.getMethod("boom")), new Target());
        // evaluate lets the method's own IllegalStateException out, not a reflection wrapper, as
        // the preserved message shows.
        assertEquals("boom", assertThrows(IllegalStateException.class, statement::evaluate).getMessage());
    }

    @Test
    public void junit38ClassesGetTheLegacyRunner() throws Throwable {
        JUnit38RunnerBuilder builder = new JUnit38RunnerBuilder();
        Runner runner = builder.runnerForClass(OldStyle.class);
        assertTrue(runner instanceof JUnit38ClassRunner);
        RunNotifier notifier = new RunNotifier();
        Result result = new Result();
        // Result counts only what its listener hears, so the listener has to be added before
        // run().
        notifier.addListener(result.createListener());
        runner.run(notifier);
        assertEquals(2, result.getRunCount());
        assertEquals(1, result.getFailureCount());
        // A class that does not extend LegacyTestCase gets null from this builder.
        assertNull(builder.runnerForClass(JUnitCopiesTest.class));
    }

    @Test
    public void negatedMatcherInvertsAndDescribes() {
        ObjectMatcher<String> notA = NegatedMatcher.not(new BaseObjectMatcher<String>() {
            @Override public void describeTo(MatchDescription description) {
                description.appendText("\"a\"");
            }

            @Override public boolean matches(Object item) {
                return "a".equals(item);
            }
        });
        assertTrue(notA.matches("b"));
        assertFalse(notA.matches("a"));
        // The description is the wrapped matcher's description with "not " in front.
        assertEquals("not \"a\"", StringDescription.toString(notA));
    }
}
