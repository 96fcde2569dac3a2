package com.obvadex.optimize;

/**
 * {@link CommonNavigatorAdapter} under the name MallFragmentTabAdapter and TabAdapter use.
 */
public abstract class TabNavigatorAdapter extends CommonNavigatorAdapter {
}
