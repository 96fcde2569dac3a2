package com.obvadex.optimize;

import org.hamcrest.Matcher;

/** Hamcrest 的 Matcher。 */
public interface ObjectMatcher<T> extends Matcher<T> {
}
