/*
 * Inverts another matcher's result and describes itself as "not " followed by the wrapped
 * matcher's description.
 */
package com.obvadex.optimize;

/**
 * Calculates the logical negation of a matcher.
 */
public class NegatedMatcher<T> extends BaseObjectMatcher<T> {

    public final ObjectMatcher<T> matcher;

    public NegatedMatcher(ObjectMatcher<T> matcher) {
        this.matcher = matcher;
    }

    @Override
    public void describeTo(MatchDescription description) {
        description
                .appendText("not ")
                .appendDescriptionOf(matcher);
    }

    @Override
    public boolean matches(Object item) {
        return !matcher.matches(item);
    }

    /**
     * Static factory for composing matchers: not(m) matches exactly the items that m rejects.
     */
    public static <T> ObjectMatcher<T> not(ObjectMatcher<T> matcher) {
        return new NegatedMatcher<>(matcher);
    }
}
