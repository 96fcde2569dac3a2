package com.obvadex.optimize;

/**
 * {@link CommonNavigatorAdapter} under the name GameTabAdapter2 and TabAdapter use.
 */
public abstract class TabNavigatorAdapter extends CommonNavigatorAdapter {
}
