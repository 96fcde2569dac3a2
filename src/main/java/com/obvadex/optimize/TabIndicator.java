package com.obvadex.optimize;

/**
 * {@link PagerIndicator} under the name GameTabAdapter2 uses.
 */
public interface TabIndicator extends PagerIndicator {
}
