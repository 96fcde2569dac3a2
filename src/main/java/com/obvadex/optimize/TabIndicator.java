package com.obvadex.optimize;

/**
 * {@link PagerIndicator} under the name MallFragmentTabAdapter uses.
 */
public interface TabIndicator extends PagerIndicator {
}
