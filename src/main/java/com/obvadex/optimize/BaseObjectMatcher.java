/*
 * Lets matchers describe themselves through MatchDescription instead of Hamcrest's Description.
 */
package com.obvadex.optimize;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;

/** Hamcrest 的 BaseMatcher；描述写进 {@link MatchDescription}。 */
public abstract class BaseObjectMatcher<T> extends BaseMatcher<T> implements ObjectMatcher<T> {
  public abstract void describeTo(MatchDescription description);

  /**
   * The method is final, so subclasses only implement the MatchDescription overload.
   */
  @Override public final void describeTo(Description description) {
    describeTo(new MatchDescription(description));
  }
}
