/*
 * Wraps a Hamcrest Description so that text and other matchers' descriptions can be appended in
 * one chained expression. Each append writes straight to the wrapped description and returns this
 * wrapper.
 */
package com.obvadex.optimize;

import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

/** Hamcrest 的 Description：链式追加文字和别的匹配器的描述。 */
public final class MatchDescription {
  public final Description description;

  public MatchDescription(Description description) {
    this.description = description;
  }

  public MatchDescription appendText(String text) {
    description.appendText(text);
    return this;
  }

  public MatchDescription appendDescriptionOf(SelfDescribing value) {
    description.appendDescriptionOf(value);
    return this;
  }
}
